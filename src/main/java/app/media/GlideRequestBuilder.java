package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import p1.p_2;

/**
 * Every override casts the parent's result back to this class, so chains keep the subclass type.
 * The named helpers are typed entry points to the same parent calls.
 */
public final class GlideRequestBuilder extends RequestBuilder {
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public x1.a_2 D() {
        return (GlideRequestBuilder) super.D();
    }

    @Override
    public RequestBuilder E() {
        return (GlideRequestBuilder) super.E();
    }

    @Override
    public RequestBuilder F_4(x1.a_2 options) {
        return (GlideRequestBuilder) super.F_4(options);
    }

    @Override
    public RequestBuilder H_3() {
        return (GlideRequestBuilder) super.H_3();
    }

    @Override
    public RequestBuilder K(Bitmap bitmap) {
        return (GlideRequestBuilder) super.K(bitmap);
    }

    @Override
    public RequestBuilder L(f1.d model) {
        // Routed through O rather than the parent's L.
        return (GlideRequestBuilder) O(model);
    }

    @Override
    public RequestBuilder M(Integer num) {
        return (GlideRequestBuilder) super.M(num);
    }

    @Override
    public RequestBuilder N(String str) {
        // Routed through O rather than the parent's N, the same path as L.
        return (GlideRequestBuilder) O(str);
    }

    public GlideRequestBuilder applyRequestOptions(x1.e_2 requestOptions) {
        return (GlideRequestBuilder) super.F_4(requestOptions);
    }

    public GlideRequestBuilder cloneOptions() {
        return (GlideRequestBuilder) super.c();
    }

    public GlideRequestBuilder copyDefaults() {
        return (GlideRequestBuilder) super.d();
    }

    public GlideRequestBuilder setPlaceholderId(Integer num) {
        return (GlideRequestBuilder) super.M(num);
    }

    public GlideRequestBuilder overrideSize(int i, int i2) {
        return (GlideRequestBuilder) super.p(i, i2);
    }

    @Override
    public x1.a_2 a(x1.a_2 baseRequestOptions) {
        return (GlideRequestBuilder) super.F_4(baseRequestOptions);
    }

    @Override
    public x1.a_2 c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public x1.a_2 d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public Object clone() {
        // clone and e_4 both delegate to H_3, so every copy path shares one implementation.
        return (GlideRequestBuilder) super.H_3();
    }

    @Override
    public x1.a_2 e_4() {
        return (GlideRequestBuilder) super.H_3();
    }

    @Override
    public x1.a_2 f(Class cls) {
        return (GlideRequestBuilder) super.f(cls);
    }

    @Override
    public x1.a_2 g(i1.k_2 transformation) {
        return (GlideRequestBuilder) super.g(transformation);
    }

    @Override
    public x1.a_2 h(p_2 diskCacheStrategy) {
        // Stored as an option under p_2.g_2, not through the parent's h.
        return (GlideRequestBuilder) v(p_2.g_2, diskCacheStrategy);
    }

    @Override
    public x1.a_2 k() {
        // Sets N directly and returns this without calling the parent.
        N = true;
        return this;
    }

    @Override
    public x1.a_2 B(p1.e_2 target) {
        return (GlideRequestBuilder) z(target, true);
    }

    @Override
    public x1.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public x1.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public x1.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public x1.a_2 p(int i, int i2) {
        return (GlideRequestBuilder) super.p(i, i2);
    }

    @Override
    public x1.a_2 q() {
        return (GlideRequestBuilder) super.q();
    }

    @Override
    public x1.a_2 r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public x1.a_2 v(g1.g option, Object obj) {
        return (GlideRequestBuilder) super.v(option, obj);
    }

    @Override
    public x1.a_2 w(g1.e_2 key) {
        return (GlideRequestBuilder) super.w(key);
    }

    @Override
    public x1.a_2 x() {
        return (GlideRequestBuilder) super.x();
    }

    @Override
    public x1.a_2 y(Resources.Theme theme) {
        return (GlideRequestBuilder) super.y(theme);
    }
}
