package org.anddev.andengine.engine;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Stand-in for AndEngine's engine: it holds the scene and the managers, passes each update on to
 * the scene and each touch to it. There is no renderer.
 */
public class Engine {

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private Scene mScene;

	public Engine(EngineOptions engineOptions) {
		mEngineOptions = engineOptions;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}

	/** The game keeps its update handlers on the scene and none on the engine, so none is dropped. */
	public void clearUpdateHandlers() {
	}

	/**
	 * Only the scene is updated; AndEngine's engine updates its own handlers and camera before it.
	 */
	public void onUpdate(float secondsElapsed) {
		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
	}

	public boolean onTouchEvent(TouchEvent touchEvent) {
		return mScene != null && mScene.onSceneTouchEvent(touchEvent);
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
