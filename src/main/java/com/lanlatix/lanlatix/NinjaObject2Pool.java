package com.lanlatix.lanlatix;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * The pool of launched objects for piano14.
 */
public class NinjaObject2Pool extends NinjaObject1Pool {
	/**
	 * Accepts only a piano14 activity and otherwise acts as NinjaObject1Pool.
	 */
	public NinjaObject2Pool(TextureRegion region, piano14 activity) {
		super(region, activity);
	}
}
