/*
 * Three-choice rating dialog that leads to an in-app review, a feedback alert or a plain close.
 * onCreate dims every choice, sends all five click targets to onClick and starts a review request
 * on hostActivity, so that field is read as soon as the dialog is first shown; adHelper is read
 * later by confirm. Star taps record selectedId, answerState and answered and dim the unchosen
 * choices. Confirm then branches on those fields, while cancel and the review and close paths
 * store "rete_set" as 1 and dismiss.
 */
package app.dialog;

import com.prisavan.baby.games.coloring.book.kids.R;

import alert.AlertBuilder;
import app.media.InAppReviewHelper;
import tasks.ProxyTarget;
import listeners.ActionClickListener;
import listeners.InputConfirmListener;
import settings.SettingsStore;
import ui.view.AlertParams;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Three star choices, a confirm view and a cancel view. answered becomes 1 on any
 * star tap, and confirm is ignored until then. answerState is 1 for the first star, 3 for the
 * second and 2 for the third.
 */
public final class RatingDialog extends Dialog implements View.OnClickListener {
    /**
     * Stays 0 until a star is tapped; confirm returns early while it is not 1.
     */
    public int answered;
    public InAppReviewHelper rateHelper;
    public int answerState;
    public ProxyTarget adHelper;
    public TextView confirmView;
    public ImageView firstStar;
    public ImageView secondStar;
    public ImageView thirdStar;
    public TextView statusView;
    public Activity hostActivity;
    /**
     * View id of the most recently tapped star; confirm uses it to spot a first-star choice when
     * answerState is not 1.
     */
    public int selectedId;

    public RatingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onClick(View view) {
        ImageView dimmedStar;
        if (view.getId() == this.firstStar.getId()) {
            this.selectedId = this.firstStar.getId();
            this.firstStar.setColorFilter(null);
            this.statusView.setText(getContext().getString(R.string.rate_thanks));
            // answerState only becomes 1 from 0. After tapping the second star (3) and then the
            // first, it stays 3, so confirm takes the non-review branch and, because selectedId is
            // the first star, just saves and closes.
            if (this.answerState == 0) {
                this.answerState = 1;
            }
            this.answered = 1;
            // Recoloring confirm's text marks it as active now that answered is 1.
            this.confirmView.setTextColor(getContext().getResources().getColor(R.color.color_padding_view));
            dimmedStar = this.thirdStar;
        } else if (view.getId() == this.secondStar.getId()) {
            this.answered = 1;
            this.confirmView.setTextColor(getContext().getResources().getColor(R.color.color_padding_view));
            this.selectedId = this.secondStar.getId();
            this.secondStar.setColorFilter(null);
            this.firstStar.setColorFilter(Color.parseColor("#77000000"));
            this.thirdStar.setColorFilter(Color.parseColor("#77000000"));
            this.statusView.setText(getContext().getString(R.string.rate_tell_us));
            this.answerState = 3;
            // The second star dims both other stars itself and returns, skipping the shared
            // dimming at the end.
            return;
        } else if (view.getId() == this.thirdStar.getId()) {
            this.selectedId = this.thirdStar.getId();
            this.answered = 1;
            this.statusView.setText(getContext().getString(R.string.rate_tell_us));
            this.answerState = 2;
            this.confirmView.setTextColor(getContext().getResources().getColor(R.color.color_padding_view));
            this.thirdStar.setColorFilter(null);
            // Falls through to the shared dimming, which dims the first star and the second.
            dimmedStar = this.firstStar;
        } else if (view.getId() == R.id.rate_confirm) {
            if (this.answered != 1) {
                return;
            }
            // answerState is 1 only if the first star was tapped before any other and no other
            // star has been tapped since; that path launches the review with hostActivity and
            // adHelper, then saves and dismisses.
            if (this.answerState != 1) {
                if (this.selectedId == this.firstStar.getId()) {
                    SettingsStore.getInstance(getContext());
                    SettingsStore.saveState(1, "rete_set");
                    dismiss();
                    return;
                }
                // For a second- or third-star choice, a feedback alert with an EditText opens on
                // top, and this dialog is not dismissed here.
                AlertBuilder alertBuilder = new AlertBuilder(getContext());
                EditText editText = new EditText(getContext());
                String message = getContext().getString(R.string.feedback_prompt);
                AlertParams alertParams = (AlertParams) alertBuilder.params;
                alertParams.message = message;
                alertParams.view = editText;
                alertParams.cancelable = true;
                String laterText = getContext().getString(R.string.feedback_later);
                ActionClickListener laterListener = new ActionClickListener(this, 3);
                alertParams.positiveButtonText = laterText;
                alertParams.positiveButtonListener = laterListener;
                String sendText = getContext().getString(R.string.feedback_send);
                InputConfirmListener sendListener = new InputConfirmListener(this, editText, 2);
                alertParams.negativeButtonText = sendText;
                alertParams.negativeButtonListener = sendListener;
                alertBuilder.create().show();
                return;
            }
            this.rateHelper.launchReview(this.hostActivity, this.adHelper);
            SettingsStore.getInstance(getContext());
            SettingsStore.saveState(1, "rete_set");
            dismiss();
            return;
        } else if (view.getId() != R.id.rate_cancel) {
            return;
        } else {
            SettingsStore.getInstance(getContext());
            SettingsStore.saveState(1, "rete_set");
            dismiss();
            return;
        }
        // Runs only for first- and third-star taps: the second star is dimmed in both cases, along
        // with the opposite end star.
        dimmedStar.setColorFilter(Color.parseColor("#77000000"));
        this.secondStar.setColorFilter(Color.parseColor("#77000000"));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_rating);
        this.firstStar = (ImageView) findViewById(R.id.face_best);
        this.secondStar = (ImageView) findViewById(R.id.face_middle);
        this.thirdStar = (ImageView) findViewById(R.id.face_low);
        this.confirmView = (TextView) findViewById(R.id.rate_confirm);
        this.statusView = (TextView) findViewById(R.id.rate_message);
        TextView cancelView = (TextView) findViewById(R.id.rate_cancel);
        // Every choice starts dimmed; a tap clears the tapped star's own filter.
        this.firstStar.setColorFilter(Color.parseColor("#77000000"));
        this.secondStar.setColorFilter(Color.parseColor("#77000000"));
        this.thirdStar.setColorFilter(Color.parseColor("#77000000"));
        this.firstStar.setOnClickListener(this);
        this.secondStar.setOnClickListener(this);
        this.thirdStar.setOnClickListener(this);
        this.confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // The helper created here is the one confirm uses, so onClick relies on onCreate having
        // run first.
        this.rateHelper = new InAppReviewHelper();
        this.rateHelper.requestReview(this.hostActivity);
    }
}
