package com.dczcbrbkexrnvaqps;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Leadbolt ad controller: no ad service is reached; loadAd only logs. */
public class AdController {
	private final String sectionId;

	public AdController(Activity activity, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadAd() {
		Log.d("AdController", "loadAd " + sectionId);
	}
}
