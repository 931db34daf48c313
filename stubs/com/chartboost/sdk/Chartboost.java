package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

/**
 * Stand-in for the Chartboost ad SDK, which can't be had here: it logs each call, and an
 * interstitial is only marked as showing, with the delegate told as the real one would tell it.
 */
public class Chartboost {
	private static final String TAG = "Chartboost";
	private static ChartboostDelegate delegate;
	private static boolean showing;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.d(TAG, "startWithAppId " + appId);
	}

	public static void setLoggingLevel(CBLogging.Level level) {
		Log.d(TAG, "setLoggingLevel " + level);
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		Log.d(TAG, "setDelegate");
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.d(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.d(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
		showing = false;
	}

	/** Closes a showing interstitial and returns true; returns false when none is showing. */
	public static boolean onBackPressed() {
		boolean closed = showing;
		showing = false;
		Log.d(TAG, "onBackPressed closed " + closed);
		return closed;
	}

	public static void showInterstitial(String location) {
		Log.d(TAG, "showInterstitial " + location);
		if (!delegate.shouldRequestInterstitial(location))
			return;
		delegate.didCacheInterstitial(location);
		if (!delegate.shouldDisplayInterstitial(location))
			return;
		showing = true;
		delegate.didDisplayInterstitial(location);
	}
}
