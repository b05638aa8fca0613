package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** AndroidX's AbsSavedState under the name the saved-state copy extends. */
public abstract class ParcelState extends AbsSavedState {
    public ParcelState(Parcelable superState) {
        super(superState);
    }

    public ParcelState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
