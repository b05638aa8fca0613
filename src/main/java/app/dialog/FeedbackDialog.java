/*
 * Review-prompt dialog. onCreate inflates the layout, swaps in a stored message if one exists, and
 * starts a review request on hostActivity through a new InAppReviewHelper, so hostActivity is read
 * as soon as the dialog is first shown. onClick reuses that same helper together with adHelper, so
 * it relies on onCreate having run first.
 */
package app.dialog;

import com.prisavan.baby.games.coloring.book.kids.R;

import app.media.InAppReviewHelper;
import tasks.ProxyTarget;
import settings.SettingsStore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public final class FeedbackDialog extends Dialog implements View.OnClickListener {
    public InAppReviewHelper rateHelper;
    public TextView messageView;
    public ProxyTarget adHelper;
    public Activity hostActivity;

    public FeedbackDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onClick(View view) {
        Context context;
        // Confirm and cancel both end by storing 1 under "rete_set" and dismissing; only confirm
        // launches the review first, and any other view id returns without touching the flag.
        if (view.getId() == R.id.rate_confirm) {
            this.rateHelper.launchReview(this.hostActivity, this.adHelper);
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
        setContentView(R.layout.dialog_feedback);
        this.messageView = (TextView) findViewById(R.id.rate_message);
        SettingsStore.getInstance(getContext());
        // With no "f_r_m" entry, getString returns the null default and the layout's own text is
        // kept.
        String message = SettingsStore.preferences.getString("f_r_m", null);
        if (message != null) {
            this.messageView.setText(message);
        }
        ((TextView) findViewById(R.id.rate_confirm)).setOnClickListener(this);
        ((TextView) findViewById(R.id.rate_cancel)).setOnClickListener(this);
        this.rateHelper = new InAppReviewHelper();
        this.rateHelper.requestReview(this.hostActivity);
    }
}
