package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for AndEngine's sprite: an entity as large as its texture region. */
public class Sprite extends Entity {

	public Sprite(float x, float y, TextureRegion textureRegion) {
		this(x, y, textureRegion.getWidth(), textureRegion.getHeight());
	}

	protected Sprite(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	/** Called for a touch inside the sprite once it is a registered touch area; true takes it. */
	public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX,
			float touchAreaLocalY) {
		return false;
	}
}
