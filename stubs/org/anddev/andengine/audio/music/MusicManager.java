package org.anddev.andengine.audio.music;

/** Stand-in for AndEngine's music manager, which the engine hands to the music factory. */
public class MusicManager {
}
