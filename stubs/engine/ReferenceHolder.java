// Stands in for Glide's ActiveResources.ResourceWeakReference (queued when its resource is collected).
package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * This keeps only the referent, with none of the key or resource that Glide's reference holds.
 */
public final class ReferenceHolder extends WeakReference<Object> {
    public ReferenceHolder(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
