/*
 * Stand-in for AndEngine: a scene of menu items. Its animator places them, and a finger lifted on
 * a shown item calls the click listener with that item.
 */
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	private final Camera mCamera;
	/**
	 * This stays null until setMenuAnimator is called, so buildAnimations fails without it, unlike
	 * AndEngine, whose menu scene starts with a default animator.
	 */
	private IMenuAnimator mMenuAnimator;
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private boolean mBackgroundEnabled = true;

	public MenuScene(final Camera pCamera) {
		super(0);
		this.mCamera = pCamera;
	}

	/**
	 * The item only becomes a touch area in this stub and is not attached as a child, unlike
	 * AndEngine, which also attaches each item.
	 */
	public void addMenuItem(final IMenuItem pMenuItem) {
		this.registerTouchArea(pMenuItem);
	}

	public void setMenuAnimator(final IMenuAnimator pMenuAnimator) {
		this.mMenuAnimator = pMenuAnimator;
	}

	public void buildAnimations() {
		this.mMenuAnimator.buildAnimations(this, this.mCamera.getWidth(), this.mCamera.getHeight());
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		this.mBackgroundEnabled = pBackgroundEnabled;
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		return pSceneTouchEvent.isActionUp() && menuItem.isVisible()
				&& this.mOnMenuItemClickListener != null
				&& this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX,
						pTouchAreaLocalY);
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
				float pMenuItemLocalY);
	}
}
