/*
 * Stand-in for AndEngine: how the screen is kept awake while the game runs.
 */
package org.anddev.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
