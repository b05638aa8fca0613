// Stands in for the iterator of androidx SafeIterableMap (Room's observer map in DispatchTask kind 12).
package collection;

import java.util.Iterator;

public interface IteratorAdapter extends Iterator {
}
