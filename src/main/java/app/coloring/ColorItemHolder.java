/*
 * Recycler view holder that exposes its preview, label and container views as public fields; the
 * constructor leaves them null, and SelectionClickListener plays its click sound from preview.
 */
package app.coloring;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.baby.games.coloring.book.kids.Castum_View.richpath.RichPathView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorItemHolder extends RecyclerView.ViewHolder {
  public RichPathView preview;
  public TextView label;
  public ConstraintLayout container;

  public ColorItemHolder(View itemView) { super(itemView); }
}
