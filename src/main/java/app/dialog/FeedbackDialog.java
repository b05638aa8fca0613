package app.dialog;

import app.media.InAppReviewHelper;
import tasks.ProxyTarget;
import settings.SettingsStore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Both buttons store the flag and close; only confirm launches the in-app review first.
 */
public final class FeedbackDialog extends Dialog implements View.OnClickListener {
    public InAppReviewHelper rateHelper;
    public TextView messageView;
    public ProxyTarget adHelper;
    public Activity hostActivity;

    public FeedbackDialog(Context context, int i2) {
        super(context, i2);
    }

    @Override
    public final void onClick(View view) {
        Context context;
        if (view.getId() == 2131296746) {
            this.rateHelper.launchReview(this.hostActivity, this.adHelper);
            context = getContext();
        } else if (view.getId() != 2131296743) {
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
        setContentView(2131492926);
        this.messageView = (TextView) findViewById(2131296747);
        SettingsStore.getInstance(getContext());
        // Custom message saved under "f_r_m"; when it is absent the layout's own text stays.
        String str = SettingsStore.preferences.getString("f_r_m", null);
        if (str != null) {
            this.messageView.setText(str);
        }
        ((TextView) findViewById(2131296746)).setOnClickListener(this);
        ((TextView) findViewById(2131296743)).setOnClickListener(this);
        this.rateHelper = new InAppReviewHelper();
        // Reads hostActivity, so it must be assigned before the dialog is first shown.
        this.rateHelper.requestReview(this.hostActivity);
    }
}
