package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * Stand-in for AndEngine's engine options. Only the camera is used: nothing is drawn, and the
 * stand-in's music and sound are always available.
 */
public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	private final Camera mCamera;

	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
			IResolutionPolicy resolutionPolicy, Camera camera) {
		mCamera = camera;
	}

	public EngineOptions setNeedsMusic(boolean needsMusic) {
		return this;
	}

	public EngineOptions setNeedsSound(boolean needsSound) {
		return this;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
