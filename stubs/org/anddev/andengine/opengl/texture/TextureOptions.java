package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine's texture options: how a texture would be filtered when drawn. */
public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
}
