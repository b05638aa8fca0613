/*
 * Reads three stored preferences and writes them into static fields of other classes, so screens
 * opened afterwards see the saved choices. Until run finishes, those fields keep their earlier
 * values.
 */
package common;

import android.app.Activity;
import android.content.SharedPreferences;

import com.prisavan.baby.games.coloring.book.kids.Static_Int_All;

import app.media.SoundPlayerBase;
import app.proxy.SharedMediaPlayerHolder;
import settings.SettingsStore;

/**
 * Run on its own thread by SplashActivity (kind 13): copies the saved sound and language choices
 * into the static fields the screens read.
 */
public final class StartupTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public StartupTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences preferences = SettingsStore.getInstance(activity).preferences;
        // Missing keys default to sounds on and to the language code "default".
        SharedMediaPlayerHolder.tapSoundEnabled = preferences.getBoolean("tap_sound", true);
        SoundPlayerBase.soundEnabled = preferences.getBoolean("sound_background", true);
        Static_Int_All.languageCode = preferences.getString("display_language", "default");
    }
}
