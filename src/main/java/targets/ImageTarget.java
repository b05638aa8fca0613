/*
 * Subclasses implement the one-argument onResourceReady and, from CustomTarget, onLoadCleared; the
 * transition is dropped.
 */
package targets;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target at the image's own size that hands the loaded resource, a Bitmap or a
 * Drawable as the request asked, to onResourceReady(Object).
 */
public abstract class ImageTarget extends CustomTarget<Object> {

    public abstract void onResourceReady(Object resource);

    /**
     * Final so that subclasses cannot bypass the one-argument hook.
     */
    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        onResourceReady(resource);
    }
}
