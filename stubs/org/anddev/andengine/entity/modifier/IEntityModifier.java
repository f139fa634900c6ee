/*
 * Stand-in for AndEngine: a change that an entity goes through over time.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
	/** Moves on by at most the given seconds and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();
}
