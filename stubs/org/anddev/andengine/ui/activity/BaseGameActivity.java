package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's game activity (the engine is not served by any registry). onCreate
 * loads the engine, the resources and the scene in that order; while the activity is resumed the
 * engine is updated about 60 times a second from a Handler on the main looper, and touches on the
 * plain content view reach the engine in camera coordinates. Nothing is drawn.
 */
public abstract class BaseGameActivity extends Activity {

	private static final long FRAME_MILLIS = 1000 / 60;

	protected Engine mEngine;

	/**
	 * Updates run on the main thread, unlike AndEngine's own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastUpdateMillis;

	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			mEngine.onUpdate((now - mLastUpdateMillis) / 1000f);
			mLastUpdateMillis = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = onLoadEngine();
		// Loaded here in onCreate, unlike AndEngine, which loads them on first resume.
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
		setContentView(new TouchView(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLastUpdateMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mUpdateRunnable, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mUpdateRunnable);
	}

	/** Takes the place of the render surface: it only turns touches into camera coordinates. */
	private class TouchView extends View {

		TouchView(Context context) {
			super(context);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			final Camera camera = mEngine.getCamera();
			final float x = event.getX() * camera.getWidth() / getWidth();
			final float y = event.getY() * camera.getHeight() / getHeight();
			return mEngine.onTouchEvent(new TouchEvent(event.getActionMasked(), x, y));
		}
	}
}
