/*
 * Stand-in for AndEngine: writes lines to the Android log.
 */
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	public static final String TAG = "AndEngine";

	public static void d(final String pMessage) {
		Log.d(TAG, pMessage);
	}

	public static void e(final String pMessage) {
		Log.e(TAG, pMessage);
	}
}
