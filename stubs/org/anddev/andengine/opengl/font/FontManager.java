package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndEngine's font manager: holds the fonts that were loaded. */
public class FontManager {

	private final List<Font> mFonts = new ArrayList<Font>();

	public void loadFont(Font font) {
		mFonts.add(font);
	}
}
