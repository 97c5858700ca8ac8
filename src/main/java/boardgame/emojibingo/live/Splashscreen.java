package boardgame.emojibingo.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import boardgame.emojibingo.live.Utils.AdManager;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class Splashscreen extends Activity {
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Preload();
		// Crash reporting is set up before the layout is inflated, so a failure there is still
		// reported.
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.splashscreen);
		GameMenuScreen();
	}

	/**
	 * Call to set up a short, about two seconds, delay before the main screen.
	 * */
	public void GameMenuScreen() {
		// Set before the delay so Mainscreen shows an ad in its onCreate.
		Mainscreen.IsAds = true;
		// The 2000 ms delay is the splash duration; finish() keeps the splash off the back stack.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent i = new Intent(Splashscreen.this, Mainscreen.class);
				startActivity(i);
				finish();

			}
		}, 2000);
	}

	/**
	 * Leaving the splash early drops the pending hand-over to the menu.
	 */
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/*
	 * Call to load each time new ads.
	 */
	public void Preload() {
		AdManager adManager = AdManager.getInstance();
		adManager.createAd(getApplicationContext());
	}
}
