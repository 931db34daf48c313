package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AdMob's interstitial: no ad service is reached; an ad is loaded as soon as it is
 * asked for, and showing it only logs.
 */
public class InterstitialAd {
	private static final String TAG = "InterstitialAd";
	private String unitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		unitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.d(TAG, "loadAd " + unitId);
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.d(TAG, loaded ? "show " + unitId : "show: no ad loaded");
	}
}
