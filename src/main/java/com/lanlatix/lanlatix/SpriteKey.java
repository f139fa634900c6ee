package com.lanlatix.lanlatix;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A piano key, or its pressed overlay. isTouched is set while the key has sounded and has not yet
 * been released.
 */
public class SpriteKey extends Sprite {
	/**
	 * Starts unset; touch handling sets and clears it directly.
	 */
	public boolean isTouched = false;

	public SpriteKey(float x, float y, TextureRegion region) {
		super(x, y, region);
	}
}
