package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for AndEngine's sound factory: a sound for an asset file that must exist, its path
 * taken below the base path last set.
 */
public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager soundManager, Context context,
			String assetPath) throws IOException {
		context.getAssets().open(sAssetBasePath + assetPath).close();
		return new Sound();
	}
}
