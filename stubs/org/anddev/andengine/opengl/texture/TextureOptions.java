/*
 * Stand-in for AndEngine: how a texture is filtered. Nothing is drawn, so it has no effect.
 */
package org.anddev.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR_PREMULTIPLYALPHA
}
