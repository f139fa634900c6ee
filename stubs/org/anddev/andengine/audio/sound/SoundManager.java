/*
 * Stand-in for AndEngine: keeps the sounds that are made for it, until it releases them.
 */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}

	public void releaseAll() {
		for (final Sound sound : this.mSounds) {
			sound.release();
		}
		this.mSounds.clear();
	}
}
