/*
 * A lazily created shared instance keeps the latest interstitial: createAd builds one for the
 * given context, gives it the unit id from string resources and a toast listener, and starts its
 * load.
 */
package boardgame.emojibingo.live.Utils;

import android.content.Context;

import boardgame.emojibingo.live.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one interstitial that the screens preload and show; each createAd replaces it.
 */
public class AdManager {

    private static AdManager mInstance;
    private InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdManager();
        }
        return mInstance;
    }

    public void createAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new ToastAdListener(context));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Null until the first createAd call; after that, the ad from the most recent call.
     */
    public InterstitialAd getAd() {
        return interstitialAd;
    }
}
