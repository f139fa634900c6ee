package com.lanlatix.lanlatix;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * An object that a key launches. Its body moves it through the physics world.
 */
public class NinjaSprite extends Sprite {
	public NinjaSprite(float x, float y, TextureRegion region) {
		super(x, y, region);
	}
}
