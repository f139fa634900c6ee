/*
 * Stand-in for AndEngine: a text of the given font that can change, up to a given length. Nothing
 * is drawn; it keeps its text.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Entity {
	private final Font mFont;
	private final String mText;
	private final int mCharactersMaximum;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
			final int pCharactersMaximum) {
		// Width and height stay 0 here, unlike AndEngine, where the font sizes the text.
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mText = pText;
		this.mCharactersMaximum = pCharactersMaximum;
	}
}
