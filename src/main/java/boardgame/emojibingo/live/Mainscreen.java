/*
 * Main menu activity. onCreate shows a pending interstitial once if the splash screen asked for
 * one, requests a new ad from AdManager, then binds the buttons, starts the animations and paints
 * the sound and music buttons from the stored preferences. A single onClick handles every button;
 * each choice first hides the settings bar if it is open, except the settings button, which
 * toggles it. Play opens the game screen and finishes this activity. Background music starts in
 * onResume and stops in onPause.
 */
package boardgame.emojibingo.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import boardgame.emojibingo.live.Utils.AdManager;
import boardgame.emojibingo.live.Utils.Prefrancemanager;
import boardgame.emojibingo.live.Utils.SoundManager;

import com.google.android.gms.ads.InterstitialAd;

public class Mainscreen extends Activity implements
		View.OnClickListener {

	ImageButton btnsound, btnmusic, btnsetting, btnremoveads,btnplay;
	/**
	 * Static flag that the splash screen sets before it opens this screen; onCreate clears it
	 * before showing, so the ad is offered once per splash and not on later recreations.
	 */
	public static boolean IsAds = false;
	SoundManager soundManager;

	RelativeLayout setting_bar,circleview;
	Animation Roretion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen);
		if (IsAds) {
			IsAds = false;
			ShowAds();
		}
		// ShowAds runs before this request, so any ad it shows is the one AdManager held when this
		// screen was created.
		Preload();
		Initviews();
	}

	/**
	 * Call to initialize view elements for the main activity.
	 */
	public void Initviews() {
		btnsound = (ImageButton) findViewById(R.id.btnsound);
		btnmusic = (ImageButton) findViewById(R.id.btnmusic);
		btnsetting = (ImageButton) findViewById(R.id.btnsetting);
		btnremoveads = (ImageButton) findViewById(R.id.btnremoveads);
		setting_bar = (RelativeLayout) findViewById(R.id.setting_bar);
		btnplay = (ImageButton) findViewById(R.id.btnplay);
      	circleview = (RelativeLayout) findViewById(R.id.circleview);

        btnplay.setOnClickListener(this);
		Animation starmove = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.star_anim);
        btnplay.startAnimation(starmove);
        soundManager = new SoundManager(getApplicationContext());
		 circleview.startAnimation(starmove);

		Roretion = AnimationUtils.loadAnimation(this,
				R.anim.rotetion);
		// Overrides the duration from the animation resource with 2.8 seconds.
		Roretion.setDuration(2800);

		// startAnimation on circleview replaces the star animation started above, so only the
		// rotation plays on it.
		circleview.startAnimation(Roretion);
		btnmusic.setOnClickListener(this);
		btnsetting.setOnClickListener(this);
		btnsound.setOnClickListener(this);
		btnremoveads.setOnClickListener(this);//Click when remove ads
		CheckSoundStatus();// Check sound current status and change ui of
							// button.
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnplay:
            if (setting_bar.getVisibility() == View.VISIBLE) {
				setting_bar.setVisibility(View.GONE);
			}
            SoundManager.Button_click();

            Intent play = new Intent(getApplicationContext(),emojigamescreen.class);
            startActivity(play);
            finish();

			break;
		case R.id.btnsound:
			if (setting_bar.getVisibility() == View.VISIBLE) {
				setting_bar.setVisibility(View.GONE);
			}
			SoundManagerSetting();
			break;
		case R.id.btnmusic:
			if (setting_bar.getVisibility() == View.VISIBLE) {
				setting_bar.setVisibility(View.GONE);
			}
			MusicManagerSetting();
            
			break;
		case R.id.btnremoveads:
			if (setting_bar.getVisibility() == View.VISIBLE) {
				setting_bar.setVisibility(View.GONE);
			}
			Toast.makeText(getApplicationContext(), "Comeing Soon !", Toast.LENGTH_SHORT).show();

			break;
		case R.id.btnsetting:
			if (setting_bar.getVisibility() == View.VISIBLE) {
				setting_bar.setVisibility(View.GONE);
			} else {
				setting_bar.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	/**
	 * Show the preloaded interstitial ad if it is ready.
	 */
	public void ShowAds() {
		AdManager adManager = AdManager.getInstance();
		InterstitialAd ad = adManager.getAd();

		// getAd may return null or an ad that has not finished loading; in either case nothing is
		// shown.
		if (ad != null && ad.isLoaded()) {
			ad.show(); // show the ad
		}
	}

	/*
	 * Call to load each time new ads.
	 */
	public void Preload() {
		AdManager adManager = AdManager.getInstance();
		adManager.createAd(getApplicationContext());
	}

	/**
	 * Flips the stored sound flag, swaps the button art to match and stops or starts background
	 * music, so the stored flag and the music state stay in step.
	 */
	public void SoundManagerSetting() {
		if (Prefrancemanager.GetSound()) {
			Prefrancemanager.PutSound(false);
			btnsound.setBackgroundResource(R.drawable.sound_press);
    		SoundManager.stopBGM();
		} else {
			Prefrancemanager.PutSound(true);
			btnsound.setBackgroundResource(R.drawable.sound);
            SoundManager.startBGM();

		}
	}

	/**
	 * Only flips and saves the music flag and changes its button art; nothing is started or
	 * stopped here.
	 */
	public void MusicManagerSetting() {
		if (Prefrancemanager.GetMusic()) {
			Prefrancemanager.PutMusic(false);
			btnmusic.setBackgroundResource(R.drawable.music_press);
		} else {
			Prefrancemanager.PutMusic(true);
			btnmusic.setBackgroundResource(R.drawable.music);
		}
	}

	/**
	 * Paints both buttons from the stored flags; a flag that was never saved reads as on.
	 */
	public void CheckSoundStatus() {
		if (Prefrancemanager.GetSound()) {
			btnsound.setBackgroundResource(R.drawable.sound);
		} else {
			btnsound.setBackgroundResource(R.drawable.sound_press);
		}
		if (Prefrancemanager.GetMusic()) {
			btnmusic.setBackgroundResource(R.drawable.music);
		} else {
			btnmusic.setBackgroundResource(R.drawable.music_press);
		}

	}

	@Override
	protected void onResume() {
		SoundManager.startBGM();
		super.onResume();
	}

	@Override
	protected void onPause() {
        SoundManager.stopBGM();
		super.onPause();
	}

}
