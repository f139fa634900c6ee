/*
 * Stand-in for AndEngine: moves its entity from one point to another over its duration, through
 * an ease function.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DelayModifier {
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;
	private final IEaseFunction mEaseFunction;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX,
			final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
		super(pDuration);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onModify(final float pSecondsElapsed, final float pDuration, final Entity pEntity) {
		final float percentage = this.mEaseFunction.getPercentage(pSecondsElapsed, pDuration);
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * percentage,
				this.mFromY + (this.mToY - this.mFromY) * percentage);
	}
}
