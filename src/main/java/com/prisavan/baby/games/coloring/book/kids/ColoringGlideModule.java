package com.prisavan.baby.games.coloring.book.kids;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** The app's Glide module: Glide.with(...) hands out app.media.GlideRequestManager through it. */
@GlideModule
public final class ColoringGlideModule extends AppGlideModule {
}
