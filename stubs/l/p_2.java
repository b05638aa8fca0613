package l;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** AppCompat's AppCompatCheckBox under the short name ViewInflater builds. */
public class p_2 extends AppCompatCheckBox {
    public p_2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
