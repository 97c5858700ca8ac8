/*
 * Drives Splashscreen and Mainscreen under Robolectric and checks the ad preload and show, the
 * settings bar, the stored sound and music flags, and the notification handler. GameTest imports
 * the static helpers idle and imageOf from here. idle advances the main looper's clock, so posted
 * and delayed tasks run without real waiting.
 */
package boardgame.emojibingo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import boardgame.emojibingo.live.Utils.AdManager;
import boardgame.emojibingo.live.Utils.Prefrancemanager;

import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Builds the splash from the package's launch intent, as the launcher would, and runs it
     * through setup.
     */
    static Splashscreen launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("boardgame.emojibingo.live");
        return Robolectric.buildActivity(Splashscreen.class, launcher).setup().get();
    }

    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static int imageOf(View view) {
        // The resource id the view's background was created from, so images are compared by id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void splashPreloadsAnAdAndOpensTheMenuAfterTwoSeconds() {
        InterstitialAd before = AdManager.getInstance().getAd();
        Splashscreen splash = launch();
        // The splash made a new ad, and its load has already completed.
        assertNotSame(before, AdManager.getInstance().getAd());
        assertTrue(AdManager.getInstance().getAd().isLoaded());
        // Nothing opens at 1.9 s, and the menu has opened by 2.0 s.
        idle(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertEquals(Mainscreen.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuFromTheSplashShowsTheAdAndPlayOpensTheGame() {
        Splashscreen splash = launch();
        InterstitialAd preloaded = AdManager.getInstance().getAd();
        idle(2000);
        Mainscreen menu = Robolectric.buildActivity(Mainscreen.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // A menu opened from the splash's intent shows the preloaded ad, which clears its loaded
        // flag, and preloads a fresh one.
        assertFalse(preloaded.isLoaded());
        assertTrue(AdManager.getInstance().getAd().isLoaded());
        InterstitialAd next = AdManager.getInstance().getAd();
        // A menu opened without that intent leaves the current ad unshown.
        Robolectric.buildActivity(Mainscreen.class).setup();
        assertTrue(next.isLoaded());

        View bar = menu.findViewById(R.id.setting_bar);
        assertEquals(View.GONE, bar.getVisibility());
        menu.findViewById(R.id.btnsetting).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        menu.findViewById(R.id.btnsetting).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        // Each of the four bar buttons also hides the bar; the last one, play, starts the game.
        for (int button : new int[] {R.id.btnsound, R.id.btnmusic, R.id.btnremoveads, R.id.btnplay}) {
            menu.findViewById(R.id.btnsetting).performClick();
            menu.findViewById(button).performClick();
            assertEquals(View.GONE, bar.getVisibility());
        }
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(emojigamescreen.class.getName(), game.getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    private static void assertButtonsShow(Mainscreen menu, boolean on) {
        assertEquals(on ? R.drawable.sound : R.drawable.sound_press, imageOf(menu.findViewById(R.id.btnsound)));
        assertEquals(on ? R.drawable.music : R.drawable.music_press, imageOf(menu.findViewById(R.id.btnmusic)));
    }

    @Test
    public void soundAndMusicButtonsFlipTheirStoredFlagsAndImages() {
        Mainscreen menu = Robolectric.buildActivity(Mainscreen.class).setup().get();
        assertButtonsShow(menu, true);
        // Two rounds turn both flags off and then on again; a menu built afresh shows the same
        // images, so the flags are stored rather than held by the old activity.
        for (boolean on : new boolean[] {false, true}) {
            menu.findViewById(R.id.btnsound).performClick();
            menu.findViewById(R.id.btnmusic).performClick();
            assertEquals(on, Prefrancemanager.GetSound());
            assertEquals(on, Prefrancemanager.GetMusic());
            assertButtonsShow(menu, on);
            menu = Robolectric.buildActivity(Mainscreen.class).setup().get();
            assertButtonsShow(menu, on);
        }
    }

    @Test
    public void removeAdsSaysItIsComingSoon() {
        Mainscreen menu = Robolectric.buildActivity(Mainscreen.class).setup().get();
        menu.findViewById(R.id.btnremoveads).performClick();
        assertEquals("Comeing Soon !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushedNotificationReachesTheReceiver() {
        OneSignal.receiveNotification("New board", "Come and play");
        // The logged message is the title and body joined by a colon and a space, under the
        // receiver's tag.
        assertEquals("New board: Come and play",
                ShadowLog.getLogsForTag("NotificationReceiver").get(0).msg);
    }
}
