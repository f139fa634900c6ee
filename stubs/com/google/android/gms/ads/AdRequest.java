/*
 * Stand-in for Google's mobile ads: a request for an ad. No ad service is asked.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
