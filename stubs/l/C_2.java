package l;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** AppCompat's AppCompatTextView under the short name ViewInflater builds. */
public class C_2 extends AppCompatTextView {
    public C_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
