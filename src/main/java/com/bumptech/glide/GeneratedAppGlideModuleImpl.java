/*
 * Bridges Glide's setup to the app's ColoringGlideModule. Each option, component and
 * manifest-parsing query is forwarded to one instance made in the constructor, and request
 * managers come from GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;

import com.prisavan.baby.games.coloring.book.kids.ColoringGlideModule;

import java.util.Collections;
import java.util.Set;

/** What Glide's annotation processor generates for the app's module; Glide loads it by reflection. */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ColoringGlideModule appGlideModule;

    /**
     * The context argument goes unused; only the wrapped module is created here, once per
     * instance.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new ColoringGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no other module classes.
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it holds no state.
        return new GeneratedRequestManagerFactory();
    }
}
