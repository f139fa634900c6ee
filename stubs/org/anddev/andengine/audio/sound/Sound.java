/*
 * Stand-in for AndEngine: a sound from an asset. It plays nothing: play() writes a line naming its
 * file to the Android log, until the sound is released.
 */
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.util.Debug;

public class Sound {
	private final String mAssetPath;
	private boolean mReleased;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		if (!this.mReleased) {
			Debug.d("Sound.play " + this.mAssetPath);
		}
	}

	void release() {
		this.mReleased = true;
	}
}
