package U;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** AndroidX's AbsSavedState under the short name the CoordinatorLayout copy extends. */
public abstract class c_2 extends AbsSavedState {
    public c_2(Parcelable superState) {
        super(superState);
    }

    public c_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
