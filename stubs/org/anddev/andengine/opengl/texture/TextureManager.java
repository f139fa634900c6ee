/*
 * Stand-in for AndEngine: keeps the textures that are loaded.
 */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<Texture> mTexturesLoaded = new ArrayList<Texture>();

	/**
	 * A texture loaded twice is kept twice here, while AndEngine keeps it once.
	 */
	public void loadTexture(final Texture pTexture) {
		this.mTexturesLoaded.add(pTexture);
	}
}
