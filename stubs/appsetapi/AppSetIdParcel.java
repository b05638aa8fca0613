// Stand-in for the AppSet service's id parcel: scope and id.
package appsetapi;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetIdParcel implements Parcelable {
    public final int scope;
    public final String id;

    public AppSetIdParcel(int scope, String id) {
        this.scope = scope;
        this.id = id;
    }

    public static final Parcelable.Creator<AppSetIdParcel> CREATOR = new Parcelable.Creator<AppSetIdParcel>() {
        @Override
        public AppSetIdParcel createFromParcel(Parcel in) {
            String id = in.readString();
            return new AppSetIdParcel(in.readInt(), id);
        }

        @Override
        public AppSetIdParcel[] newArray(int size) {
            return new AppSetIdParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(scope);
    }
}
