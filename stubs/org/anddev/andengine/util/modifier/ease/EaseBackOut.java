/*
 * Stand-in for AndEngine: the back-out easing, which overshoots the end a little, then settles.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration - 1;
		return t * t * ((EaseBackIn.OVERSHOOT + 1) * t + EaseBackIn.OVERSHOOT) + 1;
	}
}
