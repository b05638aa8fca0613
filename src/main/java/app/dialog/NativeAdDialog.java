package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * onCreate only looks up views and hides the badge; no ad content is bound here.
 */
public final class NativeAdDialog extends Dialog {
    public NativeAdView adView;
    public ImageButton closeButton;
    public TextView headlineView;
    public ImageView iconView;
    public ImageButton nextButton;
    public ImageView badgeView;
    public RatingBar ratingBar;

    public NativeAdDialog(Context context, int i2) {
        super(context, i2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493000);
        this.headlineView = (TextView) findViewById(2131296878);
        this.ratingBar = (RatingBar) findViewById(2131296749);
        this.closeButton = (ImageButton) findViewById(2131296682);
        this.nextButton = (ImageButton) findViewById(2131296756);
        this.adView = (NativeAdView) findViewById(2131296345);
        this.badgeView = (ImageView) findViewById(2131296379);
        // 8 is View.GONE, so the badge takes no layout space.
        this.badgeView.setVisibility(8);
        this.iconView = (ImageView) findViewById(2131296409);
        LinearLayout linearLayout = (LinearLayout) findViewById(2131296595);
    }
}
