package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/** Stand-in for AndEngine's tiled region: an image cut into columns x rows equal tiles. */
public class TiledTextureRegion extends TextureRegion {

	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(Texture texture, int x, int y, int width, int height,
			int tileColumns, int tileRows) {
		super(texture, x, y, width, height);
		mTileColumns = tileColumns;
		mTileRows = tileRows;
	}

	public int getTileWidth() {
		return getWidth() / mTileColumns;
	}

	public int getTileHeight() {
		return getHeight() / mTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}
}
