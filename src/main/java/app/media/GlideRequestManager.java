package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle requestTracker, RequestManagerTreeNode lifecycleProvider, Context context) {
        super(glide, requestTracker, lifecycleProvider, context);
    }

    @Override
    public RequestBuilder k(Class cls) {
        // Builders are always created as GlideRequestBuilder. The casts in l, p, q, m and the
        // helpers depend on this.
        return new GlideRequestBuilder(this.u, this, cls, this.v);
    }

    @Override
    public RequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public RequestBuilder p(Integer num) {
        return (GlideRequestBuilder) super.p(num);
    }

    @Override
    public RequestBuilder q(String str) {
        return (GlideRequestBuilder) super.q(str);
    }

    @Override
    public void t(x1.e_2 options) {
        // Stored options are always GlideRequestOptions. Any other options object is first copied
        // into a new instance, so later casts to the subclass hold.
        if (options instanceof GlideRequestOptions) {
            super.t(options);
        } else {
            super.t(new GlideRequestOptions().applyOptions(options));
        }
    }

    public GlideRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public GlideRequestBuilder m() {
        return (GlideRequestBuilder) k(Drawable.class);
    }

    public GlideRequestBuilder loadResource(Integer num) {
        return (GlideRequestBuilder) super.p(num);
    }

    public GlideRequestBuilder loadUrl(String str) {
        return (GlideRequestBuilder) super.q(str);
    }
}
