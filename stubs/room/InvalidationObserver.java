// Stands in for Room's InvalidationTracker.Observer.
package room;

import java.util.Set;

public interface InvalidationObserver {
    void onInvalidated(Set tables);
}
