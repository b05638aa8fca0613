/*
 * Acts as the home menu: six image tiles each open a different coloring or drawing screen, and
 * each tap plays a click sound. onCreate stores a random user_id the first time, starts background
 * music on a static single-thread executor, loads the tile images, gives each tile a delayed pulse
 * animation, registers a back-press handler and, on Android 13 and later, asks for notification
 * permission. The inherited loaded flag links openActivity with onPause and onStop: it is set just
 * before a child screen opens so the music keeps playing, and onResume clears it so leaving the
 * app pauses the music. onRestart replays the pulse animations when the user comes back.
 */
package com.prisavan.baby.games.coloring.book.kids;

import tasks.BackgroundSoundTask;

import app.media.GlideRequestManager;
import app.media.SoundPlayerBase;

import settings.SettingsStore;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ads.BaseAdActivity;

import callbacks.BackPressCallback;

import com.bumptech.glide.Glide;
import com.prisavan.baby.games.coloring.book.kids.Coloring_By_Numbers.Coloring_By_Numbers;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Blank.Drawing_Blank;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Pixel.Drawing_Pixel;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Show_Color.Drawing_Show_Color;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Sky.Drawing_Sky;

import java.util.UUID;
import java.util.concurrent.Executors;

import app.coloring.ColoringHelper;

import util.ClickListenerUtils;

public class Main_Activity extends BaseAdActivity implements View.OnClickListener {

    /**
     * Result callback is empty, so the permission outcome does not change anything on this screen.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher;
    public static final int defaultState;

    static {
        defaultState = 0;
    }

    public ViewGroup container;
    public ImageView drawingSkyImage, coloringByNumbersImage, drawingPixelImage, drawingMainImage, drawingShowColorImage, drawingBlankImage;

    public Main_Activity() {
        // Registered in the constructor because activity-result launchers must be registered
        // before the activity reaches the STARTED state.
        notificationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                result -> {
                }
        );
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        SettingsStore settings = SettingsStore.getInstance(this);

        // The literal "null" is the default, so a new UUID is stored only when no id is saved or
        // the saved value is that exact text.
        if (settings.preferences.getString("user_id", "null").equals("null")) {
            String newUserId = UUID.randomUUID().toString();
            SettingsStore.getInstance(this).setString("user_id", newUserId);
        }

        container = findViewById(R.id.container);
        drawingMainImage = findViewById(R.id.image_shape_drawing);
        drawingPixelImage = findViewById(R.id.image_drawing_pixel);
        coloringByNumbersImage = findViewById(R.id.image_coloring_shape);
        drawingSkyImage = findViewById(R.id.image_drawing_sky);
        drawingShowColorImage = findViewById(R.id.image_drawing_show_color);
        drawingBlankImage = findViewById(R.id.image_drawing_blank);

        drawingMainImage.setOnClickListener(this);
        drawingPixelImage.setOnClickListener(this);
        coloringByNumbersImage.setOnClickListener(this);
        drawingSkyImage.setOnClickListener(this);
        drawingShowColorImage.setOnClickListener(this);
        drawingBlankImage.setOnClickListener(this);

        // Background sound is on unless the sound_background preference was saved as false.
        SoundPlayerBase.soundEnabled = SettingsStore.getInstance(this).preferences.getBoolean("sound_background", true);

        Application app = getApplication();
        // Created lazily and kept static, so every onCreate reuses one executor and sound tasks
        // run one at a time in submission order.
        if (SoundPlayerBase.executor == null) {
            SoundPlayerBase.executor = Executors.newSingleThreadExecutor();
        }
        SoundPlayerBase.executor.execute(new BackgroundSoundTask(app, 3));

        ColoringHelper.loadCenterCrop(R.drawable.menu_drawing_sky, (GlideRequestManager) Glide.with(this)).into(drawingSkyImage);
        ColoringHelper.loadCenterCrop(R.drawable.menu_drawing_shape_sm, (GlideRequestManager) Glide.with(this)).into(drawingMainImage);
        ColoringHelper.loadCenterCrop(R.drawable.menu_coloring_by_numbers, (GlideRequestManager) Glide.with(this)).into(coloringByNumbersImage);
        ColoringHelper.loadCenterCrop(R.drawable.menu_drawing_pixel, (GlideRequestManager) Glide.with(this)).into(drawingPixelImage);
        ColoringHelper.loadCenterCrop(R.drawable.menu_show_color, (GlideRequestManager) Glide.with(this)).into(drawingShowColorImage);
        ColoringHelper.loadCenterCrop(R.drawable.menu_drawing_blank, (GlideRequestManager) Glide.with(this)).into(drawingBlankImage);

        // Each tile shrinks to 90% around the point (50, 50) in pixels over 300 ms, then runs once
        // more for repeat count 1, lasting 600 ms in all. Start offsets step by 300 ms from 5000
        // to 6500, so the tiles pulse in a staggered, overlapping wave.
        final ScaleAnimation mainAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, 50, 50);
        mainAnimation.setRepeatCount(1);
        mainAnimation.setDuration(300);
        mainAnimation.setStartOffset(5000);
        final ScaleAnimation coloringAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, 50, 50);
        coloringAnimation.setRepeatCount(1);
        coloringAnimation.setDuration(300);
        coloringAnimation.setStartOffset(5300);
        final ScaleAnimation drawingPixelAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, 50, 50);
        drawingPixelAnimation.setRepeatCount(1);
        drawingPixelAnimation.setDuration(300);
        drawingPixelAnimation.setStartOffset(5600);
        final ScaleAnimation drawingShowColorAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, 50, 50);
        drawingShowColorAnimation.setRepeatCount(1);
        drawingShowColorAnimation.setDuration(300);
        drawingShowColorAnimation.setStartOffset(5900);
        final ScaleAnimation pencilBlankeAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, 50, 50);
        pencilBlankeAnimation.setRepeatCount(1);
        pencilBlankeAnimation.setDuration(300);
        pencilBlankeAnimation.setStartOffset(6200);
        final ScaleAnimation drawingSkyAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, 50, 50);
        drawingSkyAnimation.setRepeatCount(1);
        drawingSkyAnimation.setDuration(300);
        drawingSkyAnimation.setStartOffset(6500);

        // setAnimation attaches without starting at once; each pulse begins when its view is
        // drawn, after its start offset.
        drawingMainImage.setAnimation(mainAnimation);
        coloringByNumbersImage.setAnimation(coloringAnimation);
        drawingPixelImage.setAnimation(drawingPixelAnimation);
        drawingShowColorImage.setAnimation(drawingShowColorAnimation);
        drawingBlankImage.setAnimation(pencilBlankeAnimation);
        drawingSkyImage.setAnimation(drawingSkyAnimation);

        // Back presses go to BackPressCallback, which is removed automatically when this activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
        // طلب إذن الإشعارات إذا كان مطلوبًا (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request is launched on every onCreate while the permission is missing; the
            // rationale check's result is not used.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Tiles are matched by view id, and each opens its screen through openActivity so the
        // loaded flag is set.
        if (view.getId() == drawingMainImage.getId()) {
            ClickListenerUtils.playClickEffect(view, R.raw.click_effect);
            openActivity(Drawing_Main_Activity.class);
        } else if (view.getId() == drawingPixelImage.getId()) {
            ClickListenerUtils.playClickEffect(view, R.raw.click_effect);
            openActivity(Drawing_Pixel.class);
        } else if (view.getId() == drawingSkyImage.getId()) {
            ClickListenerUtils.playClickEffect(view, R.raw.click_effect);
            openActivity(Drawing_Sky.class);
        } else if (view.getId() == coloringByNumbersImage.getId()) {
            ClickListenerUtils.playClickEffect(view, R.raw.click_effect);
            openActivity(Coloring_By_Numbers.class);
        } else if (view.getId() == drawingShowColorImage.getId()) {
            ClickListenerUtils.playClickEffect(view, R.raw.click_effect);
            openActivity(Drawing_Show_Color.class);
        } else if (view.getId() == drawingBlankImage.getId()) {
            ClickListenerUtils.playClickEffect(view, R.raw.click_effect);
            openActivity(Drawing_Blank.class);
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the shared sound player before the activity is torn down.
        SoundPlayerBase.release();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Skips pausing when openActivity just launched a child screen, so the music continues
        // there.
        if (!loaded) {
            SoundPlayerBase.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRestart() {
        // Restarts each tile's attached animation; the start offsets apply again, so the wave
        // plays about five seconds after returning.
        playAnimation(drawingBlankImage);
        playAnimation(drawingShowColorImage);
        playAnimation(drawingSkyImage);
        playAnimation(coloringByNumbersImage);
        playAnimation(drawingPixelImage);
        playAnimation(drawingMainImage);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared on return so a later pause caused by leaving the app does pause the music.
        loaded = false;
        SoundPlayerBase.resume();
    }

    @Override
    public final void onStop() {
        if (!loaded) {
            SoundPlayerBase.pause();
        }
        super.onStop();
    }

    public final void openActivity(Class<?> activityClass) {
        // Set before startActivity so the onPause and onStop that the new screen triggers leave
        // the music playing.
        loaded = true;
        startActivity(new Intent(this, activityClass));
    }

    /**
     * Only views with an attached animation are restarted; a view without one is left alone.
     */
    public static void playAnimation(View imageView) {
        if (imageView.getAnimation() != null) {
            imageView.getAnimation().start();
        }
    }

}
