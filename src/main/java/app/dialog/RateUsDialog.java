/*
 * Star-rating dialog. onCreate animates its RatingBar from 0 to 5 over one second, with a
 * DialogRef as the animator listener. RatingChangeListener reaches this dialog through a DialogRef
 * and sets selectedState and ratingMode, which onClick reads to decide whether confirm opens the
 * store listing.
 */
package app.dialog;

import com.prisavan.baby.games.coloring.book.kids.R;

import compat.DialogRef;
import settings.SettingsStore;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

public final class RateUsDialog extends Dialog implements View.OnClickListener {
    /**
     * Set by RatingChangeListener to 1 after a full-star rating and to 3 after any lower one.
     */
    public int ratingMode;
    /**
     * Stays 0 until RatingChangeListener sets it to 1; confirm does nothing while it is not 1.
     */
    public int selectedState;
    public TextView titleView;
    public Context context;

    public RateUsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onClick(View view) {
        Context context;
        if (view.getId() == R.id.rate_confirm) {
            if (this.selectedState != 1) {
                return;
            }
            if (this.ratingMode == 1) {
                // Tries the store app's market URI first and, if no activity handles it, opens the
                // web listing for the same package name.
                try {
                    getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getContext().getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                }
                SettingsStore.getInstance(getContext());
                SettingsStore.saveState(1, "rete_set");
                dismiss();
            }
            // When ratingMode is not 1, confirm skips the store and, like cancel, only records
            // "rete_set" and dismisses below.
            context = getContext();
        } else if (view.getId() != R.id.rate_cancel) {
            return;
        } else {
            context = getContext();
        }
        SettingsStore.getInstance(context);
        SettingsStore.saveState(1, "rete_set");
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_rate_us);
        this.titleView = (TextView) findViewById(R.id.rate_message);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        TextView confirmView = (TextView) findViewById(R.id.rate_confirm);
        TextView cancelView = (TextView) findViewById(R.id.rate_cancel);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ratingBar, "rating", new float[]{0.0f, 5.0f});
        animator.setDuration(1000L);
        animator.addListener(new DialogRef(this, 2, ratingBar));
        animator.start();
    }
}
