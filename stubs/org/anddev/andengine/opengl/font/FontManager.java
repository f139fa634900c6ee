/*
 * Stand-in for AndEngine: keeps the fonts that are loaded.
 */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		this.mFontsLoaded.add(pFont);
	}
}
