package app.media;

import android.content.res.Resources;

import p1.p_2;

/**
 * Each override casts the parent's result back to this class, so chained calls keep the subclass
 * type. A parent returning any other type would throw ClassCastException.
 */
public final class GlideRequestOptions extends x1.e_2 {
    @Override
    public x1.a_2 D() {
        return (GlideRequestOptions) super.D();
    }

    public GlideRequestOptions applyOptions(x1.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public x1.a_2 a(x1.a_2 baseRequestOptions) {
        return (GlideRequestOptions) super.a(baseRequestOptions);
    }

    @Override
    public x1.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public Object clone() {
        // clone goes through e_4, so both copy paths return this type.
        return (GlideRequestOptions) super.e_4();
    }

    @Override
    public x1.a_2 e_4() {
        return (GlideRequestOptions) super.e_4();
    }

    @Override
    public x1.a_2 f(Class cls) {
        return (GlideRequestOptions) super.f(cls);
    }

    @Override
    public x1.a_2 g(i1.k_2 transformation) {
        return (GlideRequestOptions) super.g(transformation);
    }

    @Override
    public x1.a_2 h(p_2 diskCacheStrategy) {
        // Stores the argument under the option key p_2.g_2 instead of calling the parent's h.
        return (GlideRequestOptions) v(p_2.g_2, diskCacheStrategy);
    }

    @Override
    public x1.a_2 k() {
        // Sets N and returns this without going through the parent.
        N = true;
        return this;
    }

    @Override
    public x1.a_2 B(p1.e_2 target) {
        return (GlideRequestOptions) z(target, true);
    }

    @Override
    public x1.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public x1.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public x1.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public x1.a_2 p(int i, int i2) {
        return (GlideRequestOptions) super.p(i, i2);
    }

    @Override
    public x1.a_2 q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    public x1.a_2 r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public x1.a_2 v(g1.g option, Object obj) {
        return (GlideRequestOptions) super.v(option, obj);
    }

    @Override
    public x1.a_2 w(g1.e_2 key) {
        return (GlideRequestOptions) super.w(key);
    }

    @Override
    public x1.a_2 x() {
        return (GlideRequestOptions) super.x();
    }

    @Override
    public x1.a_2 y(Resources.Theme theme) {
        return (GlideRequestOptions) super.y(theme);
    }
}
