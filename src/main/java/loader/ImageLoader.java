/*
 * Wraps Glide.with for fragments and views and casts the result to GlideRequestManager.
 */
package loader;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.media.GlideRequestManager;

import com.bumptech.glide.Glide;

/**
 * The app's Glide entry: the request manager, of the app's generated type, for a fragment or a
 * view.
 */
public final class ImageLoader {

    public static GlideRequestManager with(Fragment fragment) {
        // The cast holds only while Glide is set up to build GlideRequestManager instances.
        // Requests made here follow the fragment's lifecycle.
        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}
