package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for AdMob's banner view: no ad service is reached; loadAd shows a plain grey
 * placeholder of the banner's size.
 */
public class AdView extends View {
	private AdSize size;
	private String unitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		size = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		unitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.d("AdView", "loadAd " + unitId);
		setBackgroundColor(Color.GRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
	}
}
