package org.anddev.andengine.audio.sound;

/** Stand-in for AndEngine's sound effect; the stand-in has no audio output. */
public class Sound {

	public void play() {
	}
}
