package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stands in for Play core's base Binder stub (a Binder that is its own IInterface). */
public abstract class BaseBinder extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
