/*
 * Stand-in for AndEngine: makes a font from a font asset.
 */
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {
	public static Font createFromAsset(final Texture pTexture, final Context pContext,
			final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		// No asset base path is put before the path here, unlike AndEngine.
		return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), pAssetPath), pSize,
				pAntiAlias, pColor);
	}
}
