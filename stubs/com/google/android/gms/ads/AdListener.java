package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener: InterstitialAd calls onAdLoaded once its ad has loaded.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
