package l;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** AppCompat's AppCompatRadioButton under the short name ViewInflater builds. */
public class q_2 extends AppCompatRadioButton {
    public q_2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
