/*
 * Stand-in for AndEngine: makes sounds from assets under its base path.
 */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Opens the asset, so that a missing one throws an IOException. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager,
			final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		final Sound sound = new Sound(sAssetBasePath + pAssetPath);
		pSoundManager.add(sound);
		return sound;
	}
}
