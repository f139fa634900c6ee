/*
 * Stand-in for AndEngine: runs its modifiers one after the other.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float secondsUsed = 0;
		while (!this.isFinished() && secondsUsed < pSecondsElapsed) {
			final IEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
			secondsUsed += current.onUpdate(pSecondsElapsed - secondsUsed, pEntity);
			if (current.isFinished()) {
				this.mCurrentIndex++;
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrentIndex == this.mEntityModifiers.length;
	}
}
