/*
 * Stand-in for Google's mobile ads: a banner view. It fetches nothing and shows no ad; it keeps
 * what it is given and takes its banner's size in a layout.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize mAdSize;
	private String mAdUnitId;
	private AdRequest mAdRequest;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) {
		this.mAdSize = pAdSize;
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	/**
	 * Only keeps the request; the real AdView fetches an ad.
	 */
	public void loadAd(final AdRequest pAdRequest) {
		this.mAdRequest = pAdRequest;
	}

	/** Nothing is fetched, so pausing, resuming and destroying have nothing to stop or free. */
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final float density = this.getResources().getDisplayMetrics().density;
		this.setMeasuredDimension(resolveSize((int) (this.mAdSize.getWidth() * density), pWidthMeasureSpec),
				resolveSize((int) (this.mAdSize.getHeight() * density), pHeightMeasureSpec));
	}
}
