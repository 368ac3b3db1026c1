package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Stand-in for AndEngine's animated sprite: one tile of its tiled region at a time. */
public class AnimatedSprite extends Sprite {

	private final int mTileCount;
	private int mCurrentTileIndex;
	private long mFrameDurationMillis;
	private float mAnimationSeconds;

	public AnimatedSprite(float x, float y, TiledTextureRegion tiledTextureRegion) {
		super(x, y, tiledTextureRegion.getTileWidth(), tiledTextureRegion.getTileHeight());
		mTileCount = tiledTextureRegion.getTileCount();
	}

	/** Steps through all the tiles, each shown for the given time, over and over. */
	public void animate(long frameDurationMillis) {
		mFrameDurationMillis = frameDurationMillis;
		mAnimationSeconds = 0;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int tileIndex) {
		mFrameDurationMillis = 0;
		mCurrentTileIndex = tileIndex;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		if (mFrameDurationMillis > 0) {
			mAnimationSeconds += secondsElapsed;
			mCurrentTileIndex = (int) (mAnimationSeconds * 1000 / mFrameDurationMillis) % mTileCount;
		}
	}
}
