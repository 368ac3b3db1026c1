package org.anddev.andengine.audio.music;

/** Stand-in for AndEngine's music track: keeps its playing and looping state; nothing is heard. */
public class Music {

	private boolean mPlaying, mLooping;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean looping) {
		mLooping = looping;
	}
}
