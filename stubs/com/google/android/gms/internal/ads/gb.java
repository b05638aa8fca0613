// Stand-in for Google Mobile Ads' mediation adapter listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class gb {
    public void s1(Object error) throws RemoteException {
    }

    public void b1(int code, String message) throws RemoteException {
    }

    public void C(int code) throws RemoteException {
    }
}
