/*
 * Each construction releases the previous player and pool and rebuilds both from the given
 * context, so every static play method works on whatever the latest constructor loaded. The music
 * loops and is paused rather than stopped, so startBGM resumes it where it left off. Short sounds
 * share one pool of up to four streams and are played by the sample ids its load calls returned.
 */
package boardgame.emojibingo.live.Utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import boardgame.emojibingo.live.R;

/**
 * Background music and short sounds for every screen. The music plays only while the stored sound
 * flag is on; the short sounds play only while the stored music flag is on.
 */
public class SoundManager {

    static MediaPlayer bgm;
    static SoundPool soundPool;
    /**
     * Sample ids returned by the pool's load calls; they hold the int default of zero until a
     * SoundManager has been constructed.
     */
    static int buttonClick, itemSelect, gameWin, dialogIn, dialogOut, wrongBingo;

    public SoundManager(Context context) {
        if (bgm != null) {
            bgm.release();
        }
        // MediaPlayer.create returns null when the resource can't be prepared, which is why every
        // use of bgm checks for null first.
        bgm = MediaPlayer.create(context, R.raw.bgm);
        if (bgm != null) {
            bgm.setLooping(true);
        }
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
        buttonClick = soundPool.load(context, R.raw.button_click, 1);
        itemSelect = soundPool.load(context, R.raw.item_select, 1);
        gameWin = soundPool.load(context, R.raw.game_win, 1);
        dialogIn = soundPool.load(context, R.raw.dialog_in, 1);
        dialogOut = soundPool.load(context, R.raw.dialog_out, 1);
        wrongBingo = soundPool.load(context, R.raw.wrong_bingo, 1);
    }

    public static void startBGM() {
        if (bgm != null && Prefrancemanager.GetSound() && !bgm.isPlaying()) {
            bgm.start();
        }
    }

    public static void stopBGM() {
        if (bgm != null && bgm.isPlaying()) {
            bgm.pause();
        }
    }

    /**
     * Does nothing before the first constructor call, while soundPool is still null, or while the
     * music flag is off.
     */
    static void play(int soundId) {
        if (soundPool != null && Prefrancemanager.GetMusic()) {
            // Full volume on both channels, priority 1, no loop, normal playback rate.
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    public static void Button_click() {
        play(buttonClick);
    }

    public static void ItemSelect() {
        play(itemSelect);
    }

    public static void GameWin() {
        play(gameWin);
    }

    public static void DialogIn() {
        play(dialogIn);
    }

    public static void DialogOut() {
        play(dialogOut);
    }

    /** A Bingo call that is wrong. */
    public static void BrongBingo() {
        play(wrongBingo);
    }
}
