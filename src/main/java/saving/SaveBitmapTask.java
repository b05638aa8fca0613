/*
 * Each save starts one 500 ms countdown. When it finishes, onFinish picks the screen's container,
 * progress bar and save button by kind, captures the container, and passes the capture to
 * ImageStorage.exportBitmap with the activity as host.
 */
package saving;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prisavan.baby.games.coloring.book.kids.Drawing_Show_Color.Drawing_Show_Color;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Sky.Drawing_Sky;

import storage.ImageStorage;

/**
 * The save button's 500 ms countdown (kind 0 reveal the colour, kind 1 neon drawing): then the
 * drawing is captured on an opaque background and exported (saved and shared).
 */
public final class SaveBitmapTask extends CountDownTimer {
    public final Activity activity;
    public final int kind;

    public SaveBitmapTask(Activity activity, int kind) {
        // The interval and the total are both 500 ms, so only onFinish matters; onTick is empty.
        super(500L, 500L);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The screen may have closed during the countdown; its views are then left alone.
        if (activity.isFinishing()) {
            return;
        }
        FrameLayout container;
        ProgressBar progressBar;
        ImageView saveButton;
        if (kind == 0) {
            Drawing_Show_Color screen = (Drawing_Show_Color) activity;
            container = screen.drawingContainer;
            progressBar = screen.progressBar;
            saveButton = screen.saveButton;
        } else {
            Drawing_Sky screen = (Drawing_Sky) activity;
            container = screen.drawingContainer;
            progressBar = screen.progressBar;
            saveButton = screen.saveButton;
        }
        // The light background is set only for the capture, so transparent parts of the drawing
        // come out light grey instead of see-through.
        container.setBackgroundColor(Color.parseColor("#f8f8f8"));
        Bitmap snapshot = container.getDrawingCache();
        // exportBitmap copies the snapshot before it returns and does nothing when the snapshot is
        // null. With an Activity as host it uses share mode 1.
        ImageStorage.exportBitmap(activity, snapshot, activity);
        progressBar.setVisibility(View.GONE);
        // Set back to transparent once the copy exists, so the screen looks as it did before.
        container.setBackgroundColor(0);
        saveButton.setActivated(true);
    }
}
