package l;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** AppCompat's AppCompatEditText under the short name ViewInflater builds. */
public class c0_2 extends AppCompatEditText {
    public c0_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
