package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

/** Stand-in for AndEngine's font: a typeface at a size and colour; with nothing drawn it holds none. */
public class Font {

	public Font(Texture texture, Typeface typeface, float size, boolean antiAlias, int color) {
	}
}
