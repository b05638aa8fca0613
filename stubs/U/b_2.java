package U;

import android.os.Parcel;
import android.os.Parcelable;

import app.layout.behavior.CoordinatorSavedState;

/** Stands in for the shrunk saved-state creator; kind 8 builds the CoordinatorLayout copy's saved state. */
public final class b_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new CoordinatorSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new CoordinatorSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new CoordinatorSavedState[size];
    }
}
