package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/** Stand-in for AndEngine's changeable text: a line of text in a font, placed like an entity. */
public class ChangeableText extends Entity {

	private String mText;

	public ChangeableText(float x, float y, Font font, String text, int maximumLength) {
		// Zero size here; AndEngine sizes text from its font.
		super(x, y, 0, 0);
		mText = text;
	}

	public String getText() {
		return mText;
	}

	public void setText(String text) {
		mText = text;
	}
}
