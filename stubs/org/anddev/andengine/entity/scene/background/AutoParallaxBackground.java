/*
 * Stand-in for AndEngine: a parallax background that moves by itself at a given speed.
 */
package org.anddev.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	private final float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue,
			final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		// Nothing updates the background here, so its parallax never moves, unlike AndEngine,
		// where the scene updates it each frame.
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
}
