package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Stand-in for AndEngine's music factory: a track for an asset file that must exist. */
public class MusicFactory {

	public static Music createMusicFromAsset(MusicManager musicManager, Context context,
			String assetPath) throws IOException {
		context.getAssets().open(assetPath).close();
		return new Music();
	}
}
