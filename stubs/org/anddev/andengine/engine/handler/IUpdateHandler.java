/*
 * Stand-in for AndEngine: something that the engine or a scene updates with the seconds passed.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
