/*
 * Stand-in for AndEngine: the touch options. Touches are handled on the main thread, which is
 * also the thread that updates the engine here.
 */
package org.anddev.andengine.engine.options;

public class TouchOptions {
	private boolean mRunOnUpdateThread;

	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		this.mRunOnUpdateThread = pRunOnUpdateThread;
		return this;
	}
}
