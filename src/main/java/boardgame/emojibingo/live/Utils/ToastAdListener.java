/*
 * Base ad listener whose callbacks all do nothing: the failure callback switches over four
 * AdRequest error codes, but each case only breaks. Subclasses such as AdLoadListener call these
 * through super and add their own behaviour.
 */
package boardgame.emojibingo.live.Utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ToastAdListener extends AdListener {
	private Context mContext;

	public ToastAdListener(Context context) {
		mContext = context;
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			break;
		}
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdLeftApplication() {
	}

}
