package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

/** Stands in for DialogFragment in the shrunk dismiss listener (its dialog z0 and onDismiss). */
public class k_2 {
    public Dialog z0;

    public void onDismiss(DialogInterface dialog) {
    }
}
