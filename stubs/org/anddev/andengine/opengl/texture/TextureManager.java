package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndEngine's texture manager: holds the textures that were loaded. */
public class TextureManager {

	private final List<Texture> mTextures = new ArrayList<Texture>();

	public void loadTexture(Texture texture) {
		mTextures.add(texture);
	}
}
