/*
 * Checks the main menu screen under Robolectric, from setup through its six game icons to the back
 * action. The first test starts Main_Activity with fresh settings. It checks that a user id is
 * stored and that notification permission is requested. It then waits for every icon image to
 * load, taps each icon and matches it to a game screen, and finally presses back to reach
 * Start_Screen. The second test seeds the stored id as the literal text "null" and grants the
 * permission in advance.
 */
package com.prisavan.baby.games.coloring.book.kids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.prisavan.baby.games.coloring.book.kids.Coloring_By_Numbers.Coloring_By_Numbers;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Blank.Drawing_Blank;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Pixel.Drawing_Pixel;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Show_Color.Drawing_Show_Color;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Sky.Drawing_Sky;
import com.prisavan.baby.games.coloring.book.kids.Start_Screen.Start_Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import settings.SettingsStore;

/** The main menu. */
public class MainMenuTest extends AppTest {

    @Test
    public void iconsOpenTheSixGamesAndBackReturnsToStart() throws Exception {
        // setup() runs the whole create/start/resume sequence, so anything the menu does at
        // startup has already happened when the asserts below run.
        Main_Activity menu = Robolectric.buildActivity(Main_Activity.class).setup().get();
        String userId = SettingsStore.preferences.getString("user_id", null);
        assertNotNull(userId);
        // No permission was granted before setup here, so the menu asks for POST_NOTIFICATIONS,
        // and this is the only permission it asks for.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(menu).getLastRequestedPermission().requestedPermissions);

        // icons[i] and games[i] are parallel arrays. The screen expected from a tap on icons[i] is
        // games[i], so the two arrays must stay in the same order.
        ImageView[] icons = {menu.drawingMainImage, menu.coloringByNumbersImage, menu.drawingPixelImage,
                menu.drawingShowColorImage, menu.drawingBlankImage, menu.drawingSkyImage};
        Class<?>[] games = {Drawing_Main_Activity.class, Coloring_By_Numbers.class, Drawing_Pixel.class,
                Drawing_Show_Color.class, Drawing_Blank.class, Drawing_Sky.class};
        // Waits until every icon has a drawable, for at most 250 rounds. Each round moves the main
        // looper 50 ms ahead and also sleeps 20 ms of real time so that work off the main thread
        // can move forward.
        for (int i = 0; i < 250 && Arrays.stream(icons).anyMatch(v -> v.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        for (int i = 0; i < icons.length; i++) {
            assertNotNull(icons[i].getDrawable());
            // The icon animations are staggered by 300 ms each. Icon 0 starts at 5000 ms and icon
            // 5 starts at 5000 + 300 × 5 = 6500 ms.
            assertEquals(5000 + 300 * i, icons[i].getAnimation().getStartOffset());
            icons[i].performClick();
            // getNextStartedActivity consumes the intent it returns, so each tap is checked only
            // against the screen that this tap started.
            assertEquals(games[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        // Building a second menu must leave the stored id unchanged, which shows that an existing
        // id is kept and not generated again.
        Robolectric.buildActivity(Main_Activity.class).setup();
        assertEquals(userId, SettingsStore.preferences.getString("user_id", null));

        menu.getOnBackPressedDispatcher().onBackPressed();
        Intent back = shadowOf(menu).getNextStartedActivity();
        assertEquals(Start_Screen.class.getName(), back.getComponent().getClassName());
        // The "from" extra tells Start_Screen which screen sent the user back.
        assertEquals("Main_Activity", back.getStringExtra("from"));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aStoredNullIdIsReplacedAndAGrantedPermissionIsNotAskedAgain() {
        // The id is written as the four-letter string "null", not as a missing value. The menu
        // must treat it as missing and replace it.
        SettingsStore.getInstance(RuntimeEnvironment.getApplication()).setString("user_id", "null");
        // The permission is granted before setup, so the menu finds it already held and makes no
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Main_Activity menu = Robolectric.buildActivity(Main_Activity.class).setup().get();
        assertNotEquals("null", SettingsStore.preferences.getString("user_id", "null"));
        assertNull(shadowOf(menu).getLastRequestedPermission());
    }
}
