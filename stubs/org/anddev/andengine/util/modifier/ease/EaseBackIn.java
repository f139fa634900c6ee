/*
 * Stand-in for AndEngine: the back-in easing, which first pulls back a little, then speeds on.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
	static final float OVERSHOOT = 1.70158f;
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
	}
}
