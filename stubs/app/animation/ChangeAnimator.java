package app.animation;

import java.util.ArrayList;

/** Stands in for the DefaultItemAnimator state the change batch reads (running changes, duration, pending batches). */
public class ChangeAnimator {
    public final ArrayList pendingAnimations = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public long duration = 250;
}
