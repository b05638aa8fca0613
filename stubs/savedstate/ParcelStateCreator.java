package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.attach.SavedState;
import app.layout.behavior.CoordinatorSavedState;

/** Stands in for the shrunk saved-state creator: kind 3 builds app.attach.SavedState, kind 8 the CoordinatorLayout copy's. */
public final class ParcelStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // Every kind other than 8, not just 3, builds app.attach.SavedState here.
        return kind == 8 ? new CoordinatorSavedState(source, loader) : new SavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 8 ? new CoordinatorSavedState[size] : new SavedState[size];
    }
}
