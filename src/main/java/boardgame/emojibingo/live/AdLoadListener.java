/*
 * Ad listener that shows its interstitial as soon as a load finishes, after the parent's load
 * callback runs; a failed load is only passed on to the parent.
 */
package boardgame.emojibingo.live;

import android.content.Context;

import boardgame.emojibingo.live.Utils.ToastAdListener;

import com.google.android.gms.ads.InterstitialAd;

class AdLoadListener extends ToastAdListener
{
    final Mainscreen mainScreen;
    final InterstitialAd interstitialAds;

    AdLoadListener(Mainscreen mainScreen,Context mContext,InterstitialAd interstitialAds) {
            super(mContext);
            this.mainScreen = mainScreen;
            this.interstitialAds = interstitialAds;
    }

    @Override
    public void onAdLoaded()
    {
            super.onAdLoaded();
            // show is called only when the ad itself reports that it is ready, even inside the
            // loaded callback.
            if (interstitialAds.isLoaded())
            {
                    interstitialAds.show();
            }
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
            super.onAdFailedToLoad(errorCode);
    }
}
