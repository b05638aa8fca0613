package app.coloring;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.baby.games.coloring.book.kids.Castum_View.richpath.RichPathView;

import recycler.BaseViewHolder;

/**
 * Holder for one palette entry. Its views are assigned outside the constructor and start as null.
 */
public final class ColorItemHolder extends BaseViewHolder {
  public RichPathView preview;
  public TextView label;
  public ConstraintLayout container;

  public ColorItemHolder(View itemView) { super(itemView); }
}
