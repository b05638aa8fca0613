/*
 * Thin static wrappers that each forward to one framework call from newer Android releases:
 * building content info, reading rounded display corners, requesting package checksums and marking
 * jobs expedited. They add no checks of their own, so callers must confirm that the running SDK
 * level offers these APIs before calling.
 */
package compat;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.M5;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ApiCompat {
    /**
     * source must be one of ContentInfo's SOURCE_ constants.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // The result is null when that corner is not rounded.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, M5 callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Requests only whole-file SHA-256 and passes false for includeSplits, so split APKs are
        // left out; an unknown package name throws NameNotFoundException.
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, callback);
    }
    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // Always sets true; nothing here clears the flag again.
        builder.setExpedited(true);
    }

}
