package app.layout.behavior;

/** Stands in for CoordinatorLayout.Behavior in the CoordinatorLayout copy. */
public abstract class Behavior {
    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }
}
