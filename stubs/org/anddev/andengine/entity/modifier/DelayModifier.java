/*
 * Stand-in for AndEngine: a modifier that only waits for its duration. It is the base of the
 * modifiers that last a given number of seconds.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class DelayModifier implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	public DelayModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float secondsLeft = this.mDuration - this.mSecondsElapsed;
		final float secondsUsed = Math.min(pSecondsElapsed, secondsLeft);
		this.mSecondsElapsed = secondsUsed == secondsLeft ? this.mDuration
				: this.mSecondsElapsed + secondsUsed;
		this.onModify(this.mSecondsElapsed, this.mDuration, pEntity);
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	protected void onModify(final float pSecondsElapsed, final float pDuration, final Entity pEntity) {
	}
}
