/*
 * Stand-in for AndEngine's multi-touch extension: a touch controller that hands on the down, move
 * and up of every pointer.
 */
package org.anddev.andengine.extension.input.touch.controller;

import android.os.Build;
import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.controller.ITouchController;

public class MultiTouchController implements ITouchController {
	/** Pointers are only told apart from Android 2.0 on. */
	public MultiTouchController() throws MultiTouchException {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			throw new MultiTouchException();
		}
	}

	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
		final int action = pMotionEvent.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				pEngine.onTouchEvent(action, pMotionEvent.getX(i), pMotionEvent.getY(i));
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			this.onPointer(MotionEvent.ACTION_DOWN, pMotionEvent, pEngine);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			this.onPointer(MotionEvent.ACTION_UP, pMotionEvent, pEngine);
			break;
		default:
			if (action <= MotionEvent.ACTION_CANCEL) {
				this.onPointer(action, pMotionEvent, pEngine);
			}
		}
	}

	private void onPointer(final int pAction, final MotionEvent pMotionEvent, final Engine pEngine) {
		final int index = pMotionEvent.getActionIndex();
		// Only the action and position are passed on, so the pointer's ID is lost, unlike
		// AndEngine's controller, whose touch events carry it.
		pEngine.onTouchEvent(pAction, pMotionEvent.getX(index), pMotionEvent.getY(index));
	}
}
