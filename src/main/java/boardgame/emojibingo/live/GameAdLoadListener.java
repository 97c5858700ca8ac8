/*
 * Ad listener that shows its interstitial as soon as a load finishes and reports loaded, while
 * passing load and failure events on to the ToastAdListener parent for its own handling.
 */
package boardgame.emojibingo.live;

import android.content.Context;

import boardgame.emojibingo.live.Utils.ToastAdListener;

import com.google.android.gms.ads.InterstitialAd;

class GameAdLoadListener extends ToastAdListener {
		final emojigamescreen gameScreen;
		final InterstitialAd interstitialAds;
	
		GameAdLoadListener(emojigamescreen screen, Context context,
				InterstitialAd interstitialAds) {
			super(context);
			gameScreen = screen;
			this.interstitialAds = interstitialAds;
		}

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();

			// The loaded state is checked again before show() is called.
			if (interstitialAds.isLoaded()) {
				interstitialAds.show();
			}
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
		}
	}
