// Stand-in for Room's set builder of table ids.
package builders;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class IntSet extends AbstractSet {
    public final Set items = new LinkedHashSet();

    /**
     * Inherited add(Object) throws here, unlike the real builder.
     */
    public boolean add(int id) {
        return items.add(id);
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
