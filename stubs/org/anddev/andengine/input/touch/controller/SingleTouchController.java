/*
 * Stand-in for AndEngine: the engine's default touch controller, which hands on the first
 * pointer only.
 */
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;

public class SingleTouchController implements ITouchController {
	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
		final int action = pMotionEvent.getActionMasked();
		if (action <= MotionEvent.ACTION_CANCEL) {
			pEngine.onTouchEvent(action, pMotionEvent.getX(0), pMotionEvent.getY(0));
		}
	}
}
