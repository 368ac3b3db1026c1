package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Stand-in for AndEngine's region factory: places an asset image on a texture, its size read from
 * the image's bounds. A missing or unreadable asset throws.
 */
public class TextureRegionFactory {

	public static TextureRegion createFromAsset(Texture texture, Context context,
			String assetPath, int texturePositionX, int texturePositionY) {
		final BitmapFactory.Options bounds = readBounds(context, assetPath);
		return new TextureRegion(texture, texturePositionX, texturePositionY,
				bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(Texture texture, Context context,
			String assetPath, int texturePositionX, int texturePositionY, int tileColumns,
			int tileRows) {
		final BitmapFactory.Options bounds = readBounds(context, assetPath);
		return new TiledTextureRegion(texture, texturePositionX, texturePositionY,
				bounds.outWidth, bounds.outHeight, tileColumns, tileRows);
	}

	private static BitmapFactory.Options readBounds(Context context, String assetPath) {
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try {
			final InputStream in = context.getAssets().open(assetPath);
			try {
				BitmapFactory.decodeStream(in, null, bounds);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing asset throws at once in this stub; AndEngine's asset source logs the read
			// error and carries on with a zero-sized region.
			throw new IllegalArgumentException("Cannot read asset " + assetPath, e);
		}
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + assetPath);
		}
		return bounds;
	}
}
