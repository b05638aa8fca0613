package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.attach.SavedState;

/** Stands in for the shrunk saved-state creator; kind 3 builds app.attach.SavedState. */
public final class ParcelStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedState[size];
    }
}
