/*
 * Runs the settings screen: onCreate sizes the main ConstraintLayout to the display and paints
 * each option's state from SettingsStore and the statics of SoundPlayerBase and
 * SharedMediaPlayerHolder, marking the chosen item with the choose_sound background and the others
 * with choose_empty. Each option handler writes its choice both to the store and to a matching
 * static field. Picking a language stores it, then finishes and restarts this activity to redraw.
 * Sharing either sends a text with store links or, once storage permission is granted, copies the
 * installed APK into Downloads and has it media-scanned. The finishing flag decides whether onStop
 * pauses background sound.
 */
package com.prisavan.baby.games.coloring.book.kids;

import storage.ImageStorage;

import tasks.BackgroundSoundTask;

import app.media.SoundPlayerBase;

import settings.SettingsStore;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.ads.BaseAdActivity;
import app.ads.ShareAppListener;
import app.ads.VolumeSeekListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;

import app.proxy.SharedMediaPlayerHolder;

/**
 * onClick serves only the back, tap-sound and privacy buttons; the language, sound-control and
 * share methods that take a View are not called from anywhere in this class.
 */
public class Settings extends BaseAdActivity implements View.OnClickListener {


    // 设置界面按钮
    public LinearLayout privacyPolicyButton; // 隐私政策按钮
    /**
     * Together with tapSoundOffButton this shows the tap-sound choice: one of the pair carries the
     * choose_sound background. onCreate sets the pair from SharedMediaPlayerHolder.tapSoundEnabled
     * and onClick swaps it.
     */
    public LinearLayout tapSoundOnButton;
    public LinearLayout tapSoundOffButton;
    public ImageView backButton;



    // 语言选择
    public LinearLayout englishLayout, spanishLayout, arabicLayout;
    /**
     * Shows SoundPlayerBase.volume, which onCreate raises to at least 1; drags are handled by
     * VolumeSeekListener, not by this class.
     */
    public SeekBar volumeSeekBar;
    // 声音控制
    public LinearLayout soundOnLayout, soundOffLayout;

    /**
     * Set to true only when leaving through the back button, back press or a language restart, so
     * onStop leaves the shared background sound playing. onRestart sets it back to false.
     */
    public boolean finishing = false;

    /**
     * Stays null until copyApkToDownloads finds the package; it then names the copy target and is
     * handed to the media scanner.
     */
    public File apkFile = null;


    /**
     * Finds the package among launcher activities and copies its installed APK byte for byte to
     * Downloads/<name_share_app>/<name_share_app>.apk. With no matching activity nothing is
     * written. With several launcher activities in the same package the copy repeats once per
     * match, overwriting the same file and scanning it again.
     */
    public final void copyApkToDownloads(String packageName) {

        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only activities declaring the MAIN action and LAUNCHER category are returned, so a
        // package without a launcher entry is never copied.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);

        for ( ResolveInfo ri : resInfo ) {

            if (ri.activityInfo.packageName .equals( packageName ) ) {
                Context context = this;
                // publicSourceDir is the installed APK's path, which is read as the copy source.
                File mApkFile = new File( ri.activityInfo.applicationInfo.publicSourceDir );
                try {
                    // The folder here and the file path below are built from the same
                    // name_share_app string, so the file is placed inside the folder created here.
                    File outDir = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.name_share_app));
                    if (!outDir.exists()) {
                        outDir.mkdirs();
                    }

                    apkFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/"
                            + getString(R.string.name_share_app)
                            + "/"
                            + getString(R.string.name_share_app) + ".apk");

                    // Both streams are closed on leaving the block, also when the copy throws.
                    try (InputStream in = new FileInputStream( mApkFile );
                         OutputStream out = new FileOutputStream( apkFile )) {
                        // Each pass copies up to 4096 bytes, and the loop stops when read returns
                        // -1 at end of file; e.g. a 10000-byte APK takes passes of 4096, 4096 and
                        // 1808 bytes.
                        byte[] buf = new byte[4096];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    }

                    // Scanning registers the new file with the media store; ShareAppListener is
                    // given this activity and receives the scan's completion callback.
                    MediaScannerConnection.scanFile(context, new String[]{apkFile.toString()}, null, new ShareAppListener(this));
                }

                catch (IOException e) {
                    // A failed copy is logged and skips the scan and its listener.
                    Log.e("here", "" + e.toString());
                }
            }
        }
    }











    @Override
    public void onClick(View v) {

        // The view's id is matched against fields assigned in onCreate, which also registers this
        // listener, so the fields are set before any click can arrive.
        final int clickItemID = v.getId();
        if (clickItemID == backButton.getId()) {
            finishing = true;
            finish();
        }
        else if (clickItemID == tapSoundOnButton.getId()) {
            boolean isTapSoundOn = true;
            // The choice is kept under the "tap_sound" key and mirrored in the static flag, which
            // onCreate reads to paint the buttons on the next visit.
            SettingsStore.getInstance(this).setBoolean("tap_sound", isTapSoundOn);
            SharedMediaPlayerHolder.tapSoundEnabled = isTapSoundOn;
            tapSoundOnButton.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
            tapSoundOffButton.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
            return;
        }
        else if (clickItemID == tapSoundOffButton.getId()) {
            boolean isTapSoundOn = false;
            SettingsStore.getInstance(this).setBoolean("tap_sound", isTapSoundOn);
            SharedMediaPlayerHolder.tapSoundEnabled = isTapSoundOn;

            tapSoundOffButton.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
            tapSoundOnButton.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
            return;
        }
        else if (clickItemID == privacyPolicyButton.getId())
        {
            open_privacy_policy(v);
            return;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);


        // getSize fills size with the display width and height in pixels.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // With a 1080x1920 display, width is 270 and height 320, so the layout becomes 810x1600:
        // three quarters of the width and five sixths of the height. Integer division drops any
        // remainder.
        int width = size.x / 4;
        int height = size.y / 6;


            privacyPolicyButton = findViewById(R.id.setting_linear_button_privacy_policy);


        ConstraintLayout satinilk = findViewById(R.id.satinilk);
        ViewGroup.LayoutParams params = satinilk.getLayoutParams();
            params.height = size.y - height;
            params.width = size.x - width;
            satinilk.setLayoutParams(params);

        volumeSeekBar = findViewById(R.id.seekBar2);

        tapSoundOnButton = findViewById(R.id.tap_sound_on_bottom);
        tapSoundOffButton = findViewById(R.id.tap_sound_off_bottom);


            tapSoundOffButton.setOnClickListener(this);
            tapSoundOnButton.setOnClickListener(this);
            backButton = findViewById(R.id.setting_linear_button_0);

            backButton.setOnClickListener(this);
            privacyPolicyButton.setOnClickListener(this);
        soundOffLayout = findViewById(R.id.setting_linear_sound_control_off);
        soundOnLayout = findViewById(R.id.setting_linear_sound_control_on);
        arabicLayout = findViewById(R.id.setting_linear_display_lang_ar);
        englishLayout = findViewById(R.id.setting_linear_display_lang_en);
        spanishLayout = findViewById(R.id.setting_linear_display_lang_es);
        SoundPlayerBase.resume();

            SettingsStore settingsStore = SettingsStore.getInstance(this);
            // The stored code comes from the language handlers below. "default" is both the
            // fallback when the key is missing and the value that leaves all three options
            // unmarked.
            String language = settingsStore.preferences.getString("display_language", "default");

            if (language != null && !language.equals("default")) {
                // A stored value other than ar, en or es matches no case, so the three backgrounds
                // stay as the layout defines them.
                switch (language) {
                    case "ar":
                        englishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
                        spanishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
                        arabicLayout.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
                        break;
                    case "en":
                        arabicLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
                        spanishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
                        englishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
                        break;
                    case "es":
                        arabicLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
                        englishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
                        spanishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
                        break;
                }
            }
            else {
                englishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
                spanishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
                arabicLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
            }

            // Raises the volume to at least 1, so 0 or a negative value shows as 1 on the seek
            // bar.
            if (SoundPlayerBase.volume < 1) {
                SoundPlayerBase.volume = 1;
            }
            int volume = SoundPlayerBase.volume;
            // a volume of exactly 40 is replaced by the stored one
            if (volume == 40) {
                // E.g. a stored 70 makes the seek bar show 70, and with nothing stored it stays at
                // 40. Any other in-memory value, such as 25, is kept and the store is not read.
                SoundPlayerBase.volume = SettingsStore.getInstance(this).preferences.getInt("background_sound_volume", volume);
            }
            volumeSeekBar.setProgress(SoundPlayerBase.volume);
            volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener());


            // Layout direction follows ImageStorage.getLanguage, a separate source from the
            // preference read above; only "ar" gives right-to-left.
            if(ImageStorage.getLanguage(this).equals("ar")) {
                satinilk.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                satinilk.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

            // Unlike the stored language, this state is read only from the static flag, not from
            // the store.
            if (SoundPlayerBase.soundEnabled) { //  sesler açık
                soundOnLayout.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
                soundOffLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
            }
            else {
                soundOnLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
                soundOffLayout.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
            }


            if (SharedMediaPlayerHolder.tapSoundEnabled) {
                tapSoundOnButton.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
                tapSoundOffButton.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
            }
            else {
                tapSoundOffButton.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
                tapSoundOnButton.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
            }

    }




    /**
     * Marks Arabic, stores "ar" under display_language and in Static_Int_All.languageCode, then
     * replaces this screen with a fresh Settings. The highlight set here shows only until the new
     * instance paints its own from the store.
     */
    public void setting_liner_display_lang_ar( View view ) {

        englishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
        spanishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
        arabicLayout.setBackgroundResource(R.drawable.ui_item_background_choose_sound);

        Bundle parameters = new Bundle();
        parameters.putString("display_language", "ar");
        SettingsStore.getInstance(this).setString("display_language", "ar");

        Static_Int_All.languageCode = "ar";
        // finishing is set so that this instance's onStop, which runs after the new Settings
        // instance resumed the sound in onCreate, does not pause it. The new instance redraws the
        // screen in the new language.
        finishing = true;
        this.finish();
        this.startActivity(new Intent(this,Settings.class));
    }

    /**
     * Follows the same store, static-field and restart sequence as the Arabic handler, for "en".
     */
    public void setting_liner_display_lang_en( View view ) {

        Bundle parameters = new Bundle();
        parameters.putString("display_language", "en");
        SettingsStore.getInstance(this).setString("display_language", "en");

        arabicLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
        spanishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
        englishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_sound);

        Static_Int_All.languageCode = "en";
        finishing = true;
        this.finish();
        this.startActivity(new Intent(this,Settings.class));
    }

    /**
     * Follows the same sequence as the Arabic handler, for "es".
     */
    public void setting_liner_display_lang_es( View view ) {

        arabicLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
        englishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
        spanishLayout.setBackgroundResource(R.drawable.ui_item_background_choose_sound);

        Bundle parameters = new Bundle();
        parameters.putString("display_language", "es");
        SettingsStore.getInstance(this).setString("display_language", "es");

        Static_Int_All.languageCode = "es";
        finishing = true;
        this.finish();
        this.startActivity(new Intent(this,Settings.class));
    }

    /**
     * Acts only while sound is on, so a repeated tap does nothing. It stores false under
     * "sound_background", clears the static flag, then pauses and releases the player.
     */
    public void setting_liner_sound_control_off( View view ) {

        if (SoundPlayerBase.soundEnabled) { //  sesler açıksa kapatılacak olur sonra işlem
            Bundle parameters = new Bundle();
            parameters.putString("sound_control", "off");

            SettingsStore.getInstance(this).setBoolean("sound_background", false);
            SoundPlayerBase.soundEnabled = false;
            SoundPlayerBase.pause();

            soundOffLayout.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
            soundOnLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);
            SoundPlayerBase.release();
        }

    }

    /**
     * Acts only while sound is off. Besides storing true and setting the flag, it restarts
     * playback by submitting a BackgroundSoundTask to SoundPlayerBase's single-thread executor,
     * which is created here if none exists yet, so tasks run one at a time in submission order.
     */
    public void setting_liner_sound_control_on(View view ) {

        if (!SoundPlayerBase.soundEnabled) { //  sesler kapalıysa açılacak olur sonra işlem
            Bundle parameters = new Bundle();
            parameters.putString("sound_control", "on");

            SettingsStore.getInstance(this).setBoolean("sound_background", true);

            SoundPlayerBase.soundEnabled = true;

            soundOnLayout.setBackgroundResource(R.drawable.ui_item_background_choose_sound);
            soundOffLayout.setBackgroundResource(R.drawable.ui_item_background_choose_empty);

            // The application context is passed instead of the activity, so the task gets no
            // reference to this screen through this argument.
            Application applicationContext = getApplication();
            if (SoundPlayerBase.executor == null) {
                SoundPlayerBase.executor = Executors.newSingleThreadExecutor();
            }
            SoundPlayerBase.executor.execute(new BackgroundSoundTask(applicationContext, 3));
        }

    }
    /**
     * Builds a share text and opens the system chooser. A random entry of txt_share_link is picked
     * first, but for any language other than "ar" it is replaced by txt_share_link_2, so the
     * random pick appears only in Arabic. The array must not be empty, since nextInt(0) throws
     * IllegalArgumentException.
     */
    public void setting_share_link(View view ) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        Bundle parameters = new Bundle();
        parameters.putString("share_app", "share_link" );
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String[] myArray = getResources().getStringArray(R.array.txt_share_link);
        Random random = new Random();
        int random_int = random.nextInt(myArray.length);
        String shareLinkMsgs = myArray[random_int];
        if(!ImageStorage.getLanguage(this).equals("ar")) {
            shareLinkMsgs = getString(R.string.txt_share_link_2);
        }

        // The message is the chosen text, then a store link for this app's package with a fixed
        // referrer query, then a second store link whose package name is written out rather than
        // taken from getPackageName().
        String shareLink = shareLinkMsgs + " \n https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=utm_source%3Dshare_from_app%26utm_medium%3Dshare_from_app%26utm_campaign%3Dshare_from_app";
        String app_id = " \n OR \n" + "https://" + "galaxystore.samsung.com/detail/" + "com.prisavan.baby.games.coloring.book.kids";
        String message = shareLink + app_id;
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // The same message is also passed as the chooser's title.
        startActivity(Intent.createChooser(sendIntent, message));
    }


    /**
     * On API 22 and later the APK is copied only once WRITE_EXTERNAL_STORAGE is granted. Until
     * then both branches request it with the same code, and the copy waits for
     * onRequestPermissionsResult. Below API 22 it copies at once.
     */
    public void setting_share_file(View view ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                }
            }
            else {
                copyApkToDownloads(getPackageName());
            }
        } else {
            copyApkToDownloads(getPackageName());
        }
    }




    /**
     * Opens the fixed policy page with ACTION_VIEW; a failure, such as no app able to handle it,
     * is logged instead of ending the screen.
     */
    public void open_privacy_policy(View view) {
        try {
            Uri uri = Uri.parse("https://publisher.example/app/privacy_policy.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("here", "" + e.toString());
        }
    }


    @Override
    public final void onBackPressed() {
        // The flag is set before super, so the onStop that follows the finish leaves the
        // background sound playing.
        finishing = true;
        super.onBackPressed();
    }

    /**
     * Both permission requests pass this code; onRequestPermissionsResult does not compare against
     * it, so any granted first result starts the copy.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 10;

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String permissions[], int[] grantResults) {
        // An empty result array, as when the request is interrupted, or a denial skips the copy.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            copyApkToDownloads(getPackageName());
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public final void onRestart() {
        super.onRestart();

        // The flag is cleared because the screen is visible again, so a later onStop from leaving
        // the app pauses the sound.
        finishing = false;
        SoundPlayerBase.resume();
    }

    @Override
    public final void onStop() {

        // Pauses only when the screen is hidden some other way, such as the home button.
        if (!finishing) {
            SoundPlayerBase.pause();
        }
        super.onStop();
    }

}
