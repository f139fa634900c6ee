/*
 * Stand-in for AndEngine: a background of a colour and layers that move at their own speeds.
 * Nothing is drawn; it keeps its colour and layers.
 */
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;

public class ParallaxBackground {
	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {
		private final float mParallaxFactor;
		private final Entity mEntity;

		public ParallaxEntity(final float pParallaxFactor, final Entity pEntity) {
			this.mParallaxFactor = pParallaxFactor;
			this.mEntity = pEntity;
		}
	}
}
