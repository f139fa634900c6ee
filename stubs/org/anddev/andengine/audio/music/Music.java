/*
 * Stand-in for AndEngine: a track from an asset. It plays nothing; it keeps whether it plays and
 * whether it loops.
 */
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mLooping;
	private boolean mPlaying;

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
