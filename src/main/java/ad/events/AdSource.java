/*
 * Interface with two boolean flag queries, a raw key Set and a count.
 */
package ad.events;

import java.util.Set;

public interface AdSource {
    boolean isEnabled();
    boolean isReady();

    Set getKeys();

    int getCount();
}
