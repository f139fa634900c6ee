package com.lanlatix.lanlatix;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Hands out the launched objects of one texture region. The pool is made before the activity's
 * scene, so the scene is looked up when an object is handed out.
 */
public class NinjaObject1Pool {
	private final TextureRegion mTextureRegion;
	private final BaseGameActivity mActivity;

	public NinjaObject1Pool(TextureRegion region, BaseGameActivity activity) {
		this.mTextureRegion = region;
		this.mActivity = activity;
	}

	/**
	 * Returns a new object at (x, y), attached to the scene's last layer so that it shows over the
	 * keys.
	 */
	public NinjaSprite obtainNinjaSprite(float x, float y) {
		// Every call makes a new sprite; none is reused.
		final NinjaSprite ninjaSprite = new NinjaSprite(x, y, mTextureRegion);
		// Looked up on each call because the scene does not exist yet when the pool is made. By
		// the first call it must have a child to attach to.
		final Scene scene = mActivity.getEngine().getScene();
		scene.getLastChild().attachChild(ninjaSprite);
		return ninjaSprite;
	}
}
