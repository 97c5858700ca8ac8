package boardgame.emojibingo.live;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The launcher's part, with Robolectric as the app's host: starts Splashscreen from the launcher
 * intent, runs its splash and follows it into the screen it opens. Not part of the test run:
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Gives every media source empty info so Robolectric's MediaPlayer shadow accepts the
        // app's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("boardgame.emojibingo.live");
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, launcher).setup().get();
        System.out.println("Screen up: " + splash.getLocalClassName());
        // The main looper is paused, so the splash timer fires only when the clock is moved past
        // two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A started intent is only recorded, not launched, so the next screen is built from it
        // here.
        Mainscreen menu = Robolectric.buildActivity(Mainscreen.class, next).setup().get();
        System.out.println(splash.getLocalClassName() + " handed over to " + menu.getLocalClassName()
                + "; screen up: " + menu.getLocalClassName());
    }
}
