/*
 * Exit dialog that inflates the exit layout and binds the native ad view, headline, rating bar,
 * icon, badge and close/next buttons into public fields. It fills in no ad content and registers
 * no listeners itself. Any code reading those fields gets null until onCreate has run.
 */
package app.dialog;

import com.prisavan.baby.games.coloring.book.kids.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdDialog extends Dialog {
    public NativeAdView adView;
    public ImageButton closeButton;
    public TextView headlineView;
    public ImageView iconView;
    public ImageButton nextButton;
    public ImageView badgeView;
    public RatingBar ratingBar;

    public NativeAdDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_exit);
        this.headlineView = (TextView) findViewById(R.id.ad_headline);
        this.ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        this.closeButton = (ImageButton) findViewById(R.id.exit_close);
        this.nextButton = (ImageButton) findViewById(R.id.exit_next);
        this.adView = (NativeAdView) findViewById(R.id.native_ad_view);
        this.badgeView = (ImageView) findViewById(R.id.ad_badge);
        // The badge starts hidden as GONE, taking no layout space, whatever the layout declares.
        this.badgeView.setVisibility(View.GONE);
        this.iconView = (ImageView) findViewById(R.id.ad_icon);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ad_content);
    }
}
