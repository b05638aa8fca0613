package l;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** AppCompat's AppCompatButton under the short name ViewInflater builds. */
public class n_2 extends AppCompatButton {
    public n_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
