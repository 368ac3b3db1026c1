package org.anddev.andengine.entity.scene.background;

/** Stand-in for AndEngine's sprite background, which the game declares but never builds. */
public class SpriteBackground {
}
