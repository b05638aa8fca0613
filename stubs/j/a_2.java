package j;

import androidx.appcompat.view.ActionMode;

/** Stands in for AppCompat's ActionMode.Callback (onDestroyActionMode as g). */
public interface a_2 {
    void g(ActionMode mode);
}
