package org.anddev.andengine.audio.sound;

/** Stand-in for AndEngine's sound manager, which the engine hands to the sound factory. */
public class SoundManager {
}
