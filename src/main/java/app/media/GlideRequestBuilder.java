/*
 * Glide request builder whose methods return GlideRequestBuilder, so option calls can be chained
 * without casts at the call site. Each override or helper forwards to the matching RequestBuilder
 * method and casts the result. The casts rely on the base methods returning this builder or a
 * clone of it, whose runtime class stays GlideRequestBuilder. The named helpers such as
 * withCenterCrop, loadResource and overrideSize are aliases for base methods and add no behaviour
 * of their own.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class GlideRequestBuilder extends RequestBuilder {
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Builds a builder for the resource class cls from another builder's settings.
     * getDownloadOnlyRequest uses it to turn this builder into a File request.
     */
    GlideRequestBuilder(Class cls, RequestBuilder other) {
        super(cls, other);
    }

    @Override
    public GlideRequestBuilder disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    protected GlideRequestBuilder getDownloadOnlyRequest() {
        // The download-only request loads into a File, starts from this builder's settings and
        // takes the library's DOWNLOAD_ONLY_OPTIONS on top.
        return new GlideRequestBuilder(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Settings present in the given options replace the ones already set here; settings it leaves
     * unset stay as they were.
     */
    @Override
    public GlideRequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    /**
     * The clone keeps the same runtime class, which is why the cast back to GlideRequestBuilder
     * holds.
     */
    @Override
    public GlideRequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    /**
     * Generic entry for any model type; the typed overloads around it only narrow the parameter.
     */
    @Override
    public GlideRequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    /**
     * Alias for apply that takes a RequestOptions and keeps the narrowed builder type.
     */
    public GlideRequestBuilder applyRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    public GlideRequestBuilder withCenterCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    public GlideRequestBuilder withCenterInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    /**
     * Same call as load(Integer), under another name.
     */
    public GlideRequestBuilder loadResource(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    /**
     * Fixes the target size in pixels: overrideSize(200, 100) asks for a 200 by 100 result instead
     * of the view's size.
     */
    public GlideRequestBuilder overrideSize(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    /**
     * The optional variants skip resource types the transformation does not apply to, instead of
     * failing.
     */
    @Override
    public GlideRequestBuilder optionalTransform(Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    public GlideRequestBuilder centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public GlideRequestBuilder optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestBuilder circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public GlideRequestBuilder decode(Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    /**
     * After lock, the library refuses further changes to these options unless auto-clone is on.
     */
    @Override
    public GlideRequestBuilder lock() {
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public GlideRequestBuilder transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    /**
     * Turns off the transition animation when the resource is shown.
     */
    @Override
    public GlideRequestBuilder dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public GlideRequestBuilder dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    /**
     * Stores a typed decoding option; setting the same option again replaces the earlier value.
     */
    @Override
    public GlideRequestBuilder set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    /**
     * The signature key becomes part of the cache key, so changing it makes earlier cached results
     * miss.
     */
    @Override
    public GlideRequestBuilder signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public GlideRequestBuilder fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    /**
     * Theme used when resource drawables are loaded for this request.
     */
    @Override
    public GlideRequestBuilder theme(Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }
}
