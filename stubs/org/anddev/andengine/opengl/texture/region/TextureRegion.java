package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/** Stand-in for AndEngine's texture region: an image placed on a texture, and its size. */
public class TextureRegion {

	private final int mWidth, mHeight;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
