// Stands in for androidx SimpleArrayMap as Glide's copied Options (app.image.option) reads it.
package collection;

public class IndexedArrayMap {
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public int count;

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    /**
     * Calls equals on stored keys, so a null key throws; SimpleArrayMap allows one.
     */
    public boolean containsKey(Object key) {
        for (int i = 0; i < count; i++) {
            if (keys[i].equals(key)) {
                return true;
            }
        }
        return false;
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        for (int i = 0; i < count; i++) {
            if (keys[i].equals(key)) {
                return values[i];
            }
        }
        return defaultValue;
    }
}
