/*
 * Checks both playback flags through the menu's sound and music buttons. It reads SoundManager's
 * package-private bgm and soundPool, which only code in the same package can reach.
 */
package boardgame.emojibingo.live.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import boardgame.emojibingo.live.Mainscreen;
import boardgame.emojibingo.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @Before
    public void provideMedia() {
        // Gives every data source default media info, so that the player can be created and
        // started under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void backgroundMusicPlaysOnlyWhileTheSoundFlagIsOn() {
        ActivityController<Mainscreen> menu = Robolectric.buildActivity(Mainscreen.class).setup();
        assertTrue(SoundManager.bgm.isPlaying());
        menu.get().findViewById(R.id.btnsound).performClick();
        assertFalse(SoundManager.bgm.isPlaying());
        menu.get().findViewById(R.id.btnsound).performClick();
        assertTrue(SoundManager.bgm.isPlaying());
        menu.pause();
        // Pausing the menu pauses the music.
        assertFalse(SoundManager.bgm.isPlaying());

        // With the flag turned off while the menu is paused, a new menu's startup leaves the music
        // off.
        menu.get().findViewById(R.id.btnsound).performClick();
        Robolectric.buildActivity(Mainscreen.class).setup();
        assertFalse(SoundManager.bgm.isPlaying());
    }

    @Test
    public void shortSoundsPlayOnlyWhileTheMusicFlagIsOn() {
        Mainscreen menu = Robolectric.buildActivity(Mainscreen.class).setup().get();
        menu.findViewById(R.id.btnplay).performClick();
        // wasResourcePlayed matches the raw resource loaded into the pool, not the sample id it
        // returned.
        assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.button_click));

        menu.findViewById(R.id.btnmusic).performClick();
        // The new menu rebuilds the pool, so the earlier click's record cannot carry over into the
        // second check.
        Mainscreen next = Robolectric.buildActivity(Mainscreen.class).setup().get();
        next.findViewById(R.id.btnplay).performClick();
        assertFalse(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.button_click));
    }
}
