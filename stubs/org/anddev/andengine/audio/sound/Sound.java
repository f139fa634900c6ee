/*
 * Stand-in for AndEngine: a sound from an asset. It plays nothing: play() writes a line naming its
 * file to the Android log.
 */
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.util.Debug;

public class Sound {
	private final String mAssetPath;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		Debug.d("Sound.play " + this.mAssetPath);
	}
}
