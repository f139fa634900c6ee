/*
 * Stand-in for AndEngine: keeps the sounds that are made for it.
 */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}
}
