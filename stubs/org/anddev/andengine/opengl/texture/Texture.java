package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine's texture, the image that regions are placed on; nothing is uploaded. */
public class Texture {

	public Texture(int width, int height, TextureOptions textureOptions) {
	}
}
