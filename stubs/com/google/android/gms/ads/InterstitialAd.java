/*
 * Stand-in for Google's mobile ads: a full-screen ad. A loaded request counts as a loaded ad;
 * show() shows nothing, writes a line to the Android log, and the ad is no longer loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	public static final String TAG = "Ads";

	private String mAdUnitId;
	private AdRequest mAdRequest;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mAdRequest = pAdRequest;
	}

	public boolean isLoaded() {
		// Requested counts as loaded, unlike real ads.
		return this.mAdRequest != null;
	}

	public void show() {
		Log.i(TAG, "InterstitialAd.show " + this.mAdUnitId);
		this.mAdRequest = null;
	}
}
