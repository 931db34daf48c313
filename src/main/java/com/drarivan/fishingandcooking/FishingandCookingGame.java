/*
 * Runs the game's native engine inside a Cocos2d-x activity and connects three ad networks to it.
 * onCreate creates an NDKReciever, registers it with AndroidNDKHelper, builds the Leadbolt and
 * AdMob interstitial objects and starts Chartboost. Each lifecycle callback then passes the event
 * on to Chartboost. The public load and show methods are reached through that receiver and use the
 * fields set in onCreate, so they must not run before it. AdMob interstitials show themselves from
 * their load listener, while the banner is laid over the top of the content.
 */
package com.drarivan.fishingandcooking;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.dczcbrbkexrnvaqps.AdController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FishingandCookingGame extends Cocos2dxActivity{
	NDKReciever crossCom;
	/**
	 * Static handle to this activity, set again on every onResume.
	 */
	static Context app_context;
	private AdView adView;
	float y;
	LinearLayout adLayout;
	static {
		// Runs when the class is initialised, so the native library is loaded before any activity
		// method executes.
		System.loadLibrary("cocos2dcpp");
	}
	private AdController leadboltinterstitial,leadboltAlert;
	InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		crossCom = new NDKReciever(this);
		AndroidNDKHelper.SetNDKReciever(crossCom);
		leadboltinterstitial = new AdController(this, "YOUR_LEADBOLT_INTERSTITIAL_SECTION_ID");
		leadboltAlert = new AdController(this, "YOUR_LEADBOLT_ALERT_SECTION_ID");
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		// The delegate field is initialised during construction, before onCreate runs, so it is
		// already set here.
		Chartboost.setDelegate(delegate);
		Chartboost.onCreate(this);
		Log.d("OK", "onCreate Call");
	}
	
	void complain(String message) {
		alert("Error: " + message);
	}
	
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Chartboost.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		app_context = this;
		Chartboost.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Chartboost.onPause(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Chartboost.onDestroy(this);
	}

	@Override
	public void onBackPressed() {
		// If an interstitial is on screen, close it. Otherwise continue as normal.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}

	public void loadLeadbolt(){
		leadboltinterstitial.loadAd();
	}
	public void loadLeadboltAlert(){
		leadboltAlert.loadAd();
	}
	public void loadAdmobInterstitial(){
		 // Each call installs a new listener that replaces the previous one.
		 AdRequest adRequest = new AdRequest.Builder().build();
		 Log.d("OK", "Received ad interstitial") ;
		 // The ad loads in the background, so it is shown once it has loaded.
		 interstitial.setAdListener(new AdListener() {
			 @Override
			 public void onAdLoaded() {
				 displayInterstitial();
			 }
		 });
		 interstitial.loadAd(adRequest);
	}
	
	/**
	 * Approves every Chartboost request and display, and only logs cache, failure and display
	 * events.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() 
	{

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.v("log", "SHOULD REQUEST INTERSTITIAL");
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.v("log", "SHOULD DISPLAY INTERSTITIAL");
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.v("log", "DID CACHE INTERSTITIAL");
		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			Log.v("log", "DID FAIL TO LOAD INTERSTITIAL");
		}

		@Override
		public void didDisplayInterstitial(String location) {
			Log.v("log", "DID DISPLAY INTERSTITIAL");
		}
	};
	public void showChartboost(){
		Log.d("OK", "Received ad Adbudiz") ;
			// Uses the "Default" location name for the interstitial.
			Chartboost.showInterstitial("Default");
	}
	public void startAdmob() {
		try{
			Log.v("log", "LoadAdMob Called");
		// Every call adds another strip and banner, and the adLayout and adView fields keep only
		// the latest one.
		adLayout = new LinearLayout(this);
		// The strip is the full display width and 90 units high, scaled by getY; for example, on a
		// 1920-pixel-high screen that gives 90/960 × 1920 = 180 pixels.
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
		getWindowManager().getDefaultDisplay().getWidth(),
		(int)this.getY(90));
		adParams.gravity = Gravity.TOP;
		adParams.leftMargin = 0;
		addContentView(adLayout, adParams);
		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
		adLayout.setVisibility(View.VISIBLE);
		adLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		Log.v("log", "AdMob Load : ANDROID");
		}
		catch(Exception ex){
	 		Log.v("log", "AdMob Not Load : ANDROID");
			ex.printStackTrace();
		}
	}
	// Scales a value given for a 960-pixel-high layout to the current screen height.
	public float getY(float val){
		// The value is turned into a percentage of 960 and stored in the y field. For example, 90
		// becomes 9.375, and the method returns 0.09375 × display height.
		y = (val/960)* 100;
		return (y/100f)*getWindowManager().getDefaultDisplay().getHeight();
	}
	public void displayInterstitial() {
	  // A call made before loading has finished does nothing.
	  if (interstitial.isLoaded()) {
	    interstitial.show();
	  }
	}
}
