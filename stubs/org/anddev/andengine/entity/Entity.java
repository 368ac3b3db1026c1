package org.anddev.andengine.entity;

/**
 * Stand-in for AndEngine's rectangular shapes: a position, a size, visibility and the motion that
 * each update applies. Nothing is drawn, so rotation, scale, colour, alpha and culling have no
 * effect here.
 */
public class Entity {

	protected float mX, mY;
	protected final float mWidth, mHeight;
	private float mVelocityX, mVelocityY, mAccelerationX, mAccelerationY;
	private boolean mVisible = true;

	public Entity(float x, float y, float width, float height) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public void setVelocity(float velocityX, float velocityY) {
		mVelocityX = velocityX;
		mVelocityY = velocityY;
	}

	public float getVelocityY() {
		return mVelocityY;
	}

	public void accelerate(float accelerationX, float accelerationY) {
		mAccelerationX = accelerationX;
		mAccelerationY = accelerationY;
	}

	public void setAngularVelocity(float angularVelocity) {
	}

	/**
	 * Scale is ignored in this stub, so contains and collidesWith use the unscaled rectangle; in
	 * AndEngine a scaled shape's hit area grows or shrinks with it.
	 */
	public void setScale(float scaleX, float scaleY) {
	}

	public void setColor(float red, float green, float blue) {
	}

	public void setAlpha(float alpha) {
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public void setCullingEnabled(boolean cullingEnabled) {
	}

	public boolean contains(float x, float y) {
		return x >= mX && x <= mX + mWidth && y >= mY && y <= mY + mHeight;
	}

	/** True when the two rectangles overlap. */
	public boolean collidesWith(Entity other) {
		return mX < other.mX + other.mWidth && other.mX < mX + mWidth
				&& mY < other.mY + other.mHeight && other.mY < mY + mHeight;
	}

	public void onUpdate(float secondsElapsed) {
		mVelocityX += mAccelerationX * secondsElapsed;
		mVelocityY += mAccelerationY * secondsElapsed;
		mX += mVelocityX * secondsElapsed;
		mY += mVelocityY * secondsElapsed;
	}
}
