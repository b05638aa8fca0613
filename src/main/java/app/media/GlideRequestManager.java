/*
 * Request manager that hands out GlideRequestBuilder objects and stores its default options as
 * GlideRequestOptions. Builders come from as, and the typed entry points asBitmap, asFile,
 * asDrawable and load go through it, so casting their results holds.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle requestTracker, RequestManagerTreeNode lifecycleProvider, Context context) {
        super(glide, requestTracker, lifecycleProvider, context);
    }

    @Override
    public GlideRequestBuilder as(Class cls) {
        // Builders are always created as GlideRequestBuilder. The casts in asBitmap, load,
        // asDrawable and the helpers depend on this.
        return new GlideRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public GlideRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options that already have the subclass type are stored as given. Any other
        // RequestOptions are copied into a new GlideRequestOptions by applying them, so the
        // caller's object is not the one kept.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }

    @Override
    public GlideRequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }

    @Override
    public GlideRequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    /**
     * Alias for load(Integer) that keeps the narrowed builder type.
     */
    public GlideRequestBuilder loadResource(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    /**
     * Alias for load(String).
     */
    public GlideRequestBuilder loadUrl(String string) {
        return (GlideRequestBuilder) super.load(string);
    }
}
