package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's layered scene. An update runs the update handlers, then moves the
 * entities of every layer, unless updates are ignored. A touch goes to the child scene first, then
 * to the registered touch area under it, then to the scene touch listener.
 */
public class Scene {

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent);
	}

	private final Layer[] mLayers;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private Scene mChildScene;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mIgnoreUpdate;
	private boolean mTouchAreaBindingEnabled;
	private Sprite mBoundTouchArea;

	public Scene(int layerCount) {
		mLayers = new Layer[layerCount];
		for (int i = 0; i < layerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public Layer getBottomLayer() {
		return mLayers[0];
	}

	public Layer getTopLayer() {
		return mLayers[mLayers.length - 1];
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.add(updateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.remove(updateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	public void setIgnoreUpdate(boolean ignoreUpdate) {
		mIgnoreUpdate = ignoreUpdate;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(Scene childScene) {
		mChildScene = childScene;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public void registerTouchArea(Sprite touchArea) {
		if (!mTouchAreas.contains(touchArea)) {
			mTouchAreas.add(touchArea);
		}
	}

	public void unregisterTouchArea(Sprite touchArea) {
		mTouchAreas.remove(touchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
		mBoundTouchArea = null;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener onSceneTouchListener) {
		mOnSceneTouchListener = onSceneTouchListener;
	}

	/** When enabled, the moves and the lift of a touch go to the area that took its press. */
	public void setTouchAreaBindingEnabled(boolean touchAreaBindingEnabled) {
		mTouchAreaBindingEnabled = touchAreaBindingEnabled;
	}

	/** Nothing is drawn, so a scene's background has no effect here. */
	public void setBackgroundEnabled(boolean backgroundEnabled) {
	}

	public void reset() {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.reset();
		}
	}

	public void onUpdate(float secondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		for (Layer layer : mLayers) {
			layer.onUpdate(secondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(secondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent event) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(event)) {
			return true;
		}
		final float x = event.getX(), y = event.getY();
		if (mBoundTouchArea != null && event.getAction() != TouchEvent.ACTION_DOWN) {
			final Sprite bound = mBoundTouchArea;
			if (event.getAction() != TouchEvent.ACTION_MOVE) {
				mBoundTouchArea = null;
			}
			return bound.onAreaTouched(event, x - bound.getX(), y - bound.getY());
		}
		for (Sprite area : new ArrayList<Sprite>(mTouchAreas)) {
			if (area.contains(x, y) && area.onAreaTouched(event, x - area.getX(), y - area.getY())) {
				if (mTouchAreaBindingEnabled && event.getAction() == TouchEvent.ACTION_DOWN) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return mOnSceneTouchListener != null
				&& mOnSceneTouchListener.onSceneTouchEvent(this, event);
	}
}
