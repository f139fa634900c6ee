/*
 * Stand-in for AndEngine: maps the time passed of a duration to the share of the way done.
 */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
