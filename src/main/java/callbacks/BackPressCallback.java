/*
 * Routes the system back action by kind to the matching screen behaviour. Kinds 0, 1 and 5 show an
 * interstitial through ScreenHelpers and act in its completion callback. Kind 3 opens the exit
 * dialog, and kind 4 starts the start screen and finishes the menu. Kind 6 and the default replay
 * a click on the screen's own button. owner is cast to the activity class of its kind, so the two
 * must always be passed as a matching pair.
 */
package callbacks;

import android.content.Intent;
import android.graphics.Point;
import android.view.Display;

import androidx.activity.OnBackPressedCallback;

import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;
import com.prisavan.baby.games.coloring.book.kids.Coloring_By_Numbers.Coloring_By_Numbers;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Blank.Drawing_Blank;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape.Drawing_Coloring_Shape;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Pixel.Drawing_Pixel;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Show_Color.Drawing_Show_Color;
import com.prisavan.baby.games.coloring.book.kids.Main_Activity;
import com.prisavan.baby.games.coloring.book.kids.R;
import com.prisavan.baby.games.coloring.book.kids.Start_Screen.ButtonClickListener;
import com.prisavan.baby.games.coloring.book.kids.Start_Screen.DismissHandler;
import com.prisavan.baby.games.coloring.book.kids.Start_Screen.Start_Screen;

import app.dialog.NativeAdDialog;
import app.media.SoundPlayerBase;
import homeflow.ShareCallback;

/**
 * Back on each screen does what the screen's own home/back button does. The kind tells the
 * screen: 0 pixel art, 1 reveal the colour, 3 start screen (exit dialog), 4 main menu (back to the
 * start screen), 5 colour by numbers, 6 free drawing, 7 drawing packs.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public BackPressCallback(Object owner, int kind) {
        // Passing true enables the callback from the start, so it takes back presses as soon as it
        // is registered.
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                Drawing_Pixel activity = (Drawing_Pixel) owner;
                // The flag is set before the interstitial is requested, so it is already true
                // while the ad shows.
                activity.isLeaving = true;
                ScreenHelpers.showInterstitial(activity, new ReadyCallback(activity, 0));
                return;
            }
            case 1: {
                Drawing_Show_Color activity = (Drawing_Show_Color) owner;
                activity.loaded = true;
                // ShareCallback kind 3 runs once the interstitial is done.
                ScreenHelpers.showInterstitial(activity, new ShareCallback(activity, 3));
                return;
            }
            case 3:
                showExitDialog((Start_Screen) owner);
                return;
            case 4: {
                Main_Activity activity = (Main_Activity) owner;
                activity.loaded = true;
                Intent intent = new Intent(activity, Start_Screen.class);
                // This extra tells the start screen which screen opened it.
                intent.putExtra("from", "Main_Activity");
                activity.startActivity(intent);
                // The menu finishes after starting the start screen, so back from there does not
                // return to it.
                activity.finish();
                return;
            }
            case 5: {
                Coloring_By_Numbers activity = (Coloring_By_Numbers) owner;
                activity.skipPauseOnStop = true;
                // The activity finishes once the interstitial is done.
                ScreenHelpers.showInterstitial(activity, activity::finish);
                return;
            }
            case 6: {
                Drawing_Blank activity = (Drawing_Blank) owner;
                // Back goes through the same click handler as the back button.
                activity.onClick(activity.backButton);
                return;
            }
            // Kind 7 and any other unlisted value land here, with owner cast to
            // Drawing_Coloring_Shape.
            default: {
                Drawing_Coloring_Shape activity = (Drawing_Coloring_Shape) owner;
                activity.onClick(activity.homeButton);
            }
        }
    }

    // The exit dialog, sized like the quiz: "next" leaves the app, "close" stays.
    private static void showExitDialog(Start_Screen screen) {
        Display display = screen.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // For example, a 1080 x 1920 screen gives a 635 x 1280 dialog.
        int width = (int) (size.x / 1.7);
        int height = (int) (size.y / 1.5);
        // The dialog is built once and reused on later back presses.
        if (screen.exitDialog == null) {
            screen.exitDialog = new NativeAdDialog(screen, R.style.exit_dialog);
        }
        screen.exitDialog.show();
        // The size is applied after show, to the window the shown dialog now has.
        screen.exitDialog.getWindow().setLayout(width, height);
        SoundPlayerBase.pause();
        // The listeners are set again on every show, each replacing the one before; button
        // listener 0 is next and 1 is close.
        screen.exitDialog.setOnDismissListener(new DismissHandler(screen, 0));
        screen.exitDialog.nextButton.setOnClickListener(new ButtonClickListener(screen, 0));
        screen.exitDialog.closeButton.setOnClickListener(new ButtonClickListener(screen, 1));
    }
}
