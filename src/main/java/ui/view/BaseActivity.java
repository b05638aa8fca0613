/*
 * Before any subclass builds its views, the base context is replaced by one whose configuration
 * carries the saved language. Resources, text and layout direction then all follow that language.
 */
package ui.view;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import settings.SettingsStore;

/**
 * The activity every screen extends. It shows the screen in the language chosen in Settings
 * (display_language); "default" keeps the device language.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = SettingsStore.getInstance(newBase).preferences.getString("display_language", "default");
        // A missing preference yields "default". A null result is also treated as default, so only
        // a real language tag reaches the Locale constructor.
        if (language == null || language.equals("default")) {
            super.attachBaseContext(newBase);
            return;
        }
        Locale locale = new Locale(language);
        // Setting the JVM default too makes locale-dependent formatting, not only resources,
        // follow the chosen language.
        Locale.setDefault(locale);
        // The configuration is copied, so the device's own configuration object is not altered by
        // setLocale.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }
}
