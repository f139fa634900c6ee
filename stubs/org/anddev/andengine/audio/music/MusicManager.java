/*
 * Stand-in for AndEngine: keeps the music that is made for it.
 */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}
}
