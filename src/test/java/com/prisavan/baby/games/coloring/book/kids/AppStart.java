/*
 * Walks the app's launch chain in one Robolectric run. Each activity is built from the intent its
 * predecessor started, and the main looper is advanced ten seconds so that timed transitions fire.
 * The loop stops when nothing new is started or after five steps. The last activity is then laid
 * out at a fixed 1280 by 720 pixels and drawn into a PNG; native graphics mode is what makes that
 * drawing produce real pixels.
 */
package com.prisavan.baby.games.coloring.book.kids;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: surefire's default pattern skips it). Starts the manifest's launcher
 * activity as Android would, lets the main looper run past the splash, follows each started activity, prints the
 * one shown last and writes a PNG of its screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // Five steps bound the walk in case screens keep starting one another.
        for (int step = 0; intent != null && step < 5; step++) {
            // The started intent names its component class, which is loaded by reflection and
            // narrowed to Activity so that buildActivity accepts it.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            shown = controller.get();
            System.out.println("started " + cls.getName());
            // Ten seconds of simulated time let delayed posts run before the next started intent
            // is read; without this, the splash would stay the last screen shown.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            intent = shadowOf(shown).getNextStartedActivity();
        }
        System.out.println("shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        // Measuring and laying out the decor view explicitly fixes the picture at 1280 by 720
        // pixels, whatever the configured dp size turns out to be in pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist there for
        // the stream to open.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
