/*
 * Stand-in for AndEngine: an atlas that texture regions are placed on. It keeps its size and
 * options and draws nothing.
 */
package org.anddev.andengine.opengl.texture;

public class Texture {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	/**
	 * Width and height are not checked here, unlike AndEngine, which throws unless each is a power
	 * of two.
	 */
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}
}
