/*
 * A map of fixed caller details, filled once in the constructor. WebService's QueryMap sends each
 * entry as a query parameter.
 */
package com.prisavan.baby.games.coloring.book.kids.webservice;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;

import settings.SettingsStore;
import storage.ImageStorage;

/**
 * Who is calling: package, app version, language, SDK level and user id, sent as query
 * parameters.
 */
public final class ClientInfo extends HashMap<String, String> {
    public ClientInfo(Context context) {
        put("package", context.getPackageName());
        // Stays empty when the package lookup fails or has no version name, so the key is always
        // present.
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.fillInStackTrace();
        }
        put("version", version);
        put("lang", ImageStorage.getLanguage(context));
        put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        // Without a stored id, the text "null" is sent rather than leaving the parameter out.
        put("user_id", SettingsStore.getInstance(context).preferences.getString("user_id", "null"));
    }
}
