/*
 * Stand-in for AndEngine: turns a view's MotionEvent into the engine's touch events.
 */
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;

public interface ITouchController {
	void onHandleMotionEvent(MotionEvent pMotionEvent, Engine pEngine);
}
