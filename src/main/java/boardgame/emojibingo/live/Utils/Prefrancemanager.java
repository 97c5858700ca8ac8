/*
 * Application subclass that, on startup, opens the private preference file, keeps one editor in a
 * static field and sets up OneSignal; static methods then read and write the music and sound
 * flags. The static fields are filled only in onCreate, so the Put and Get methods rely on the
 * application having started first.
 */
package boardgame.emojibingo.live.Utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.onesignal.OneSignal;

public class Prefrancemanager extends Application {


    static SharedPreferences preferences;
    static SharedPreferences.Editor prefEditor;
    private static Prefrancemanager mInstance;

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE);
        // Both Put methods share this one editor, and each commits its key at once.
        prefEditor = preferences.edit();
        prefEditor.commit();

        mInstance = this;

        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None).init();
        OneSignal.startInit(this).setNotificationReceivedHandler(new NotificationReceiver()).init();


    }



    public static void PutMusic(boolean music)
    {
        prefEditor.putBoolean("music", music);
        prefEditor.commit();
    }

    public static boolean GetMusic()
    {
        // Defaults to true, so on a fresh install music and sound both read as on.
        return preferences.getBoolean("music", true);

    }

    public static void PutSound(boolean sound)
    {
        prefEditor.putBoolean("sound", sound);
        prefEditor.commit();
    }

    public static boolean GetSound()
    {
        return preferences.getBoolean("sound", true);

    }








}
