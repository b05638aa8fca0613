/*
 * Every setter writes through the static editor with apply, so changes are written asynchronously.
 * getInstance must run at least once before any setter is called.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. getInstance opens them once; the preferences and editor are then shared
 * statically, so the setters may be called through the class or an instance.
 */
public class SettingsStore {
    public static final String PREFS_NAME = "MyPrefsFile";
    public static SettingsStore instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public final int kind;
    public final Object owner;

    public SettingsStore(int kind) {
        this.kind = kind;
        this.owner = null;
    }

    public SettingsStore(Object owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            // The application context is used, so the preferences do not hold on to an activity.
            preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            editor = preferences.edit();
            // The shared instance is built with kind -1 and no owner.
            instance = new SettingsStore(-1);
        }
        return instance;
    }

    /**
     * Does the same as setInt. Note the value-first argument order; setString and setBoolean take
     * the key first.
     */
    public static void saveState(int value, String key) {
        setInt(value, key);
    }

    public static void setInt(int value, String key) {
        editor.putInt(key, value).apply();
    }

    public static void setString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }
}
