package org.anddev.andengine.engine.camera;

/** Stand-in for AndEngine's camera: the visible part of the scene, in scene units. */
public class Camera {

	private final float mWidth, mHeight;

	/**
	 * x and y are dropped, unlike AndEngine's camera.
	 */
	public Camera(float x, float y, float width, float height) {
		mWidth = width;
		mHeight = height;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
