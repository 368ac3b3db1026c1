/*
 * Runs one race of the car game on AndEngine. onLoadEngine sets up a 480 by 800 portrait camera,
 * and onLoadResources loads fonts, textures, sounds and music, picking the sky and road art by
 * GameType.gamePhase. onLoadScene then builds the HUD, the pause and end-of-race buttons and the
 * accelerometer listener, calls UnlimitedCarGameScene.load with this activity and returns that
 * scene. State flows both ways: button handlers here reset carGameScene fields such as raceHalted,
 * life, score, count, enemyCar and fuelList, and the static UnlimitedCarGameScene.scene is
 * recreated on every load. Each button that leaves the race finishes this activity and starts
 * another with FLAG_ACTIVITY_CLEAR_TOP: this activity again, MainActivity, or GameType on back.
 */
package com.example.demo1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Acts as both the AndEngine game activity and its own accelerometer listener, so tilt readings
 * are stored on the same object that onLoadScene passes to carGameScene.load.
 */
public class UnlimitedCarPlayActivity extends BaseGameActivity implements SensorEventListener {

	/**
	 * Several of these are anonymous Sprite subclasses built in onLoadScene that override
	 * onAreaTouched and act as buttons once registered as touch areas.
	 */
	Sprite left, right, Magnet, restart1, next, mainmenu1, mainmenu, meter,
			restart, resume, coin2;
	/**
	 * Each Texture is a texture page created in onLoadResources with power-of-two sides. One image
	 * is placed at its (0, 0) corner, and the page is handed to the texture manager so sprites
	 * drawn from its regions can render.
	 */
	Texture lifeTexture, resumeTexture, bgtexture, blueTexture, lifeTexture1,
			pauseBgTexture, gameOvrTexture, levelcompleteText, gameOvrTexture1,
			fontTexture, leftTexture, overTexture, magntText, mainTexture,
			nextTexture, restartTexture, meterTexture, coinTexture1,
			restartTexture1, mainTexture1, fuelText, carText, carText1,
			coinTexture, fuelTexture1, fuelText1, fuelTexture2, fuelTexture3,
			pauseTexture, carText4, roadText, speedmeter6, speedtext,
			speedmeter1, speedmeter2, speedmeter3, speedmeter4, speedmeter5,
			carText12, fuelTexture4, mFontTexture1, mFontTexture2,
			fogTexture, ladderText, carText11, bgTexture1, roadTextNew,
			bgTexture1New;

	/**
	 * A region names the image area inside a texture that a sprite draws. One region can back
	 * several sprites; for example, lifeTextureRegion backs life1, life2 and life3.
	 */
	TextureRegion resumeRegion, lifeTextureRegion, gameOvrRegion,
			restartRegion1, lifeTextureRegion1, meterTextReg, pauseRegion,
			pauseBgRegion, levelCompleteRegion, gameOvrRegion1, blueRegion,
			nextRegion, restartRegion, coinRegion1, mainRegion, fuelRegion,
			fuelRegion1, fuelRegion2, fuelRegion3, fuelRegion4, fuelRegion5,
			speedRegion1, speedRegion2, speedRegion3, speedRegion4,
			speedRegion5, speedRegion6, fogRegion, roadTextReg, roadTextRegNew,
			ladderTextReg, bgTextureReg1, bgTextureReg1New, magntRegion,
			mainRegion1, barTextReg, leftTextureRegion, rightTextureRegion,
			speedTextureRegion;
	
	AnimatedSprite car, coin, coin1, animCar, overreason, car1, car2, car4, car3, car5,
			car6, car7, car8, skid, skid1;
	
	/**
	 * Tiled regions cut an image into columns by rows of frames. The car images are 1 by 1,
	 * coinRegion has 6 frames, and skidRegion and overRegion have 3 each.
	 */
	TiledTextureRegion carTextReg3, overRegion, coinRegion,
			carTextReg11, carTextReg12, skidRegion, carTextReg, speedTextReg2,
			carTextReg1, carTextReg13, carTextReg2, carTextReg4, carTextReg5,
			carTextReg6, speedTextReg;
	
	Sprite backgrd1New, levelComplete, backgrd11,
			backgrd, speed, gameOverbg, fog, fog1,
			pause, FuelBox, Fuel1, Fuel2, Fuel3, bar, speed1,
			speed2;
	
	Sprite speed3, speed4, speed5, speed6, FuelFull, FuelRed, road,
			ladder, ladder1, backgrdNew, roadNew, road1New, life1, life2, life3, life4, life5,
			life6, backgrd1, road1, road11, pauseBg, blueSprite,
			gameOver, brake;
	SpriteBackground background;
	
	Texture levelText, carText5, carText13, carText2, carText3, carText6,
			barText, rightTexture, skidTexture, speedTexture, speedTexture2;

	Sensor sensor;
	/**
	 * Kept as a field so onBackPressed and onDestroy can unregister the listener that onLoadScene
	 * registers.
	 */
	SensorManager sensorManager;
	SensorEvent sensorevent;
	UnlimitedCarPlayActivity act;
	/**
	 * Set by onLoadEngine and returned to the base activity, which keeps it as mEngine. The button
	 * handlers use it to drop engine-level update handlers.
	 */
	public Engine engine;
	public Vibrator vibe;
	/**
	 * Tilt readings truncated to whole numbers by onSensorChanged, with the axis mapping chosen
	 * from the display size.
	 */
	public int accX, accY;
	Random random;
	/**
	 * CAMERA_WIDTH and CAMERA_HEIGHT size the camera and also serve as the reference for HUD
	 * positions. disheight and diswidth hold the display size in pixels, filled in by onLoadScene.
	 */
	public float sX, sY, disheight, diswidth, CAMERA_HEIGHT = 800,
			CAMERA_WIDTH = 480;
	public int count = 0, countCAR = 0;
	public final String[] strResource = { "left" };
	public final String[] strResource1 = { "right" };
	public float[] gravity;
	public int timeForGamePhase = 0;
	/**
	 * Created in onLoadScene with fixed character capacities: 10 for speedValue and 200 for the
	 * rest.
	 */
	public ChangeableText score, secondV, coinTotal, speedValue, kmV;
	public ChangeableText slowText;
	public ChangeableText lastText;
	Font mFont, mFont1, mFont2;

	Music soundBreak, myMusic1, myMusic;
	Sound sound, sound1, sound2, sound3;
	/**
	 * Created fresh in each onLoadScene call. It carries the race state that the touch handlers
	 * and onBackPressed reset.
	 */
	UnlimitedCarGameScene carGameScene;
	public Camera mCamera;

	@Override
	public Engine onLoadEngine() {

		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int mWidth = dm.widthPixels;
		final int mHeight = dm.heightPixels;
		// This camera is sized in density-independent units; for example, 1080 by 1920 pixels at
		// density 3 gives 360 by 640. The next line assigns a new camera, so the engine receives
		// the fixed 480 by 800 one.
		mCamera = new Camera(0, 0, mWidth / dm.density, mHeight / dm.density);
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Displays at least 1450 pixels tall take the second branch, but both branches build the
		// same options: full screen, portrait, and music and sound enabled. The ratio policy uses
		// the device's own width-to-height ratio, so the surface fills the display and the 480 by
		// 800 camera is stretched to it. On a 1080 by 1920 screen, one camera unit covers 2.25 by
		// 2.4 pixels.
		if (mHeight < 1450) {
			final IResolutionPolicy resPolicy = new RatioResolutionPolicy(
					mWidth, mHeight);
			engine = new Engine(new EngineOptions(true,
					ScreenOrientation.PORTRAIT, resPolicy, mCamera)
					.setNeedsMusic(true).setNeedsSound(true));
			return engine;
		} else {
			final IResolutionPolicy resPolicy = new RatioResolutionPolicy(
					mWidth, mHeight);
			engine = new Engine(new EngineOptions(true,
					ScreenOrientation.PORTRAIT, resPolicy, mCamera)
					.setNeedsMusic(true).setNeedsSound(true));
			return engine;
		}

	}

	@Override
	public void onLoadResources() {

		// A font's texture and the font itself must both be loaded. mFont uses the bundled drf.ttf
		// at size 32 for score, time, distance and coin text. mFont1 is size 22 for the speed
		// readout, and mFont2 is size 50 for the slow-down warning.
		fontTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		mFont = new Font(fontTexture, Typeface.createFromAsset(getAssets(),
				"font/drf.ttf"), 32, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(fontTexture);
		mEngine.getFontManager().loadFont(mFont);

		mFontTexture1 = new Texture(512, 1024, TextureOptions.BILINEAR);
		mFont1 = new Font(mFontTexture1, Typeface.create(Typeface.DEFAULT,
				Typeface.NORMAL), 22, true,
				Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture1);
		mEngine.getFontManager().loadFont(mFont1);

		mFontTexture2 = new Texture(512, 1024, TextureOptions.BILINEAR);
		mFont2 = new Font(mFontTexture2, Typeface.create(Typeface.DEFAULT,
				Typeface.NORMAL), 50, true,
				Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture2);
		mEngine.getFontManager().loadFont(mFont2);
		
		fogTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		fogRegion = TextureRegionFactory.createFromAsset(fogTexture, this,
				"item/fog.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fogTexture);

		
			// The tall pages (512 by 2048 for sky, 1024 by 2048 for road) hold the long scrolling
			// images. Phases 1 and 3 keep s1 and r1. The s3 sky is loaded for every phase as a
			// second backdrop.
			bgTexture1 = new Texture(512, 2048, TextureOptions.BILINEAR);
			roadText = new Texture(1024, 2048, TextureOptions.BILINEAR);
			bgTexture1New = new Texture(512, 2048, TextureOptions.BILINEAR);
			roadTextNew = new Texture(1024, 2048, TextureOptions.BILINEAR);
			bgTextureReg1 = TextureRegionFactory.createFromAsset(bgTexture1, this,
					"backgrounds/s1.png", 0, 0);
			roadTextReg = TextureRegionFactory.createFromAsset(roadText, this,
					"backgrounds/r1.jpg", 0, 0);
			// For phase 2, the phase image is created on the same texture at the same origin and
			// the region field is reassigned. Sprites built later in onLoadScene therefore draw s2
			// and road2. Phase 4 does the same with s4 and road4 below.
			if (GameType.gamePhase == 2) {
				bgTextureReg1 = TextureRegionFactory.createFromAsset(bgTexture1,
						this, "backgrounds/s2.png", 0, 0);
				roadTextReg = TextureRegionFactory.createFromAsset(roadText, this,
						"backgrounds/road2.jpg", 0, 0);

			}
			bgTextureReg1New = TextureRegionFactory.createFromAsset(
					bgTexture1New, this, "backgrounds/s3.png", 0, 0);
			roadTextRegNew = TextureRegionFactory.createFromAsset(roadTextNew,
					this, "backgrounds/road3.jpg", 0, 0);

			if (GameType.gamePhase == 4) {
				bgTextureReg1 = TextureRegionFactory.createFromAsset(bgTexture1,
						this, "backgrounds/s4.png", 0, 0);
				roadTextReg = TextureRegionFactory.createFromAsset(roadText, this,
						"backgrounds/road4.jpg", 0, 0);

			}
			mEngine.getTextureManager().loadTexture(bgTexture1);
			mEngine.getTextureManager().loadTexture(roadText);
			mEngine.getTextureManager().loadTexture(bgTexture1New);

		meterTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		meterTextReg = TextureRegionFactory.createFromAsset(meterTexture, this,
				"item/meter_circle.png", 0, 0);
		mEngine.getTextureManager().loadTexture(meterTexture);

		blueTexture = new Texture(512, 64, TextureOptions.BILINEAR);
		blueRegion = TextureRegionFactory.createFromAsset(blueTexture, this,
				"backgrounds/bar.png", 0, 0);
		mEngine.getTextureManager().loadTexture(blueTexture);

		pauseTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		pauseRegion = TextureRegionFactory.createFromAsset(pauseTexture, this,
				"backgrounds/pause_btn_img.png", 0, 0);
		mEngine.getTextureManager().loadTexture(pauseTexture);

		lifeTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		lifeTextureRegion = TextureRegionFactory.createFromAsset(lifeTexture,
				this, "item/heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(lifeTexture);

		lifeTexture1 = new Texture(64, 64, TextureOptions.BILINEAR);
		lifeTextureRegion1 = TextureRegionFactory.createFromAsset(lifeTexture1,
				this, "item/heart2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(lifeTexture1);

		pauseBgTexture = new Texture(512, 256, TextureOptions.BILINEAR);
		pauseBgRegion = TextureRegionFactory.createFromAsset(pauseBgTexture,
				this, "pause/paused.png", 0, 0);
		mEngine.getTextureManager().loadTexture(pauseBgTexture);

		// gameOvrRegion backs two sprites: the gameOverbg panel at (50, 100) and the touchable
		// gameOver button at (0, 250).
		gameOvrTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		gameOvrRegion = TextureRegionFactory.createFromAsset(gameOvrTexture,
				this, "gameover/over.png", 0, 0);
		mEngine.getTextureManager().loadTexture(gameOvrTexture);

		levelcompleteText = new Texture(512, 1024, TextureOptions.BILINEAR);
		levelCompleteRegion = TextureRegionFactory.createFromAsset(
				levelcompleteText, this, "gameover/blank.png", 0, 0);
		mEngine.getTextureManager().loadTexture(levelcompleteText);

		resumeTexture = new Texture(512, 256, TextureOptions.BILINEAR);
		resumeRegion = TextureRegionFactory.createFromAsset(resumeTexture, this,
				"pause/resume.png", 0, 0);
		mEngine.getTextureManager().loadTexture(resumeTexture);

		restartTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		restartRegion = TextureRegionFactory.createFromAsset(restartTexture,
				this, "pause/restart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(restartTexture);

		restartTexture1 = new Texture(512, 256, TextureOptions.BILINEAR);
		restartRegion1 = TextureRegionFactory.createFromAsset(restartTexture1,
				this, "gameover/restart1.png", 0, 0);
		mEngine.getTextureManager().loadTexture(restartTexture1);

		mainTexture = new Texture(512, 256, TextureOptions.BILINEAR);
		mainRegion = TextureRegionFactory.createFromAsset(mainTexture, this,
				"pause/mainmenu.png", 0, 0);

		mEngine.getTextureManager().loadTexture(mainTexture);

		mainTexture1 = new Texture(512, 512, TextureOptions.BILINEAR);
		mainRegion1 = TextureRegionFactory.createFromAsset(mainTexture1, this,
				"gameover/mainmenu2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mainTexture1);

		nextTexture = new Texture(512, 256, TextureOptions.BILINEAR);
		nextRegion = TextureRegionFactory.createFromAsset(nextTexture, this,
				"gameover/next.png", 0, 0);
		mEngine.getTextureManager().loadTexture(nextTexture);

		magntText = new Texture(512, 512, TextureOptions.BILINEAR);
		magntRegion = TextureRegionFactory.createFromAsset(magntText, this,
				"item/magnet.png", 0, 0);
		mEngine.getTextureManager().loadTexture(magntText);

		// Fuel gauge art: an empty box plus full, half, quarter and red fills. onLoadScene layers
		// the fills at the box's right side.
		fuelText = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion = TextureRegionFactory.createFromAsset(fuelText, this,
				"fuel/fuel_empty.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelText);

		fuelText1 = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion4 = TextureRegionFactory.createFromAsset(fuelText1, this,
				"fuel/fuel_img.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelText1);

		fuelTexture1 = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion1 = TextureRegionFactory.createFromAsset(fuelTexture1, this,
				"fuel/fuel_full.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelTexture1);

		fuelTexture2 = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion2 = TextureRegionFactory.createFromAsset(fuelTexture2, this,
				"fuel/fuel_half.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelTexture2);

		fuelTexture3 = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion3 = TextureRegionFactory.createFromAsset(fuelTexture3, this,
				"fuel/fuel_quater.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelTexture3);

		fuelTexture4 = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion5 = TextureRegionFactory.createFromAsset(fuelTexture4, this,
				"fuel/fuel_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelTexture4);

		
		
		// Six speedometer band images, named 20, 30, 40, 60, 80 and 100. Each is wrapped by one of
		// speed1 to speed6 in onLoadScene, and all start hidden.
		speedmeter1 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion1 = TextureRegionFactory.createFromAsset(speedmeter1, this,
				"speed/meter_20.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter1);

		speedmeter2 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion2 = TextureRegionFactory.createFromAsset(speedmeter2, this,
				"speed/meter_30.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter2);

		speedmeter3 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion3 = TextureRegionFactory.createFromAsset(speedmeter3, this,
				"speed/meter_40.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter3);

		speedmeter4 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion4 = TextureRegionFactory.createFromAsset(speedmeter4, this,
				"speed/meter_60.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter4);

		speedmeter5 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion5 = TextureRegionFactory.createFromAsset(speedmeter5, this,
				"speed/meter_80.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter5);

		speedmeter6 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion6 = TextureRegionFactory.createFromAsset(speedmeter6, this,
				"speed/meter_100.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter6);

		// The time-over image is split into 3 frames across one row. overreason is built from it
		// as an AnimatedSprite.
		overTexture = new Texture(1024, 512, TextureOptions.BILINEAR);
		overRegion = TextureRegionFactory.createTiledFromAsset(overTexture,
				this, "gameover/timeover.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(overTexture);

	
		// Car pages are cut 1 by 1 so each can back a single-frame AnimatedSprite. carTextReg,
		// carTextReg11 and carTextReg12 are the three player cars selected in onLoadScene by
		// CarStore.carSelectForPlay.
		carText = new Texture(64, 128, TextureOptions.BILINEAR);
		carTextReg = TextureRegionFactory.createTiledFromAsset(carText, this,
				"item/main1new.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText);

		carText11 = new Texture(128, 256, TextureOptions.BILINEAR);
		carTextReg11 = TextureRegionFactory.createTiledFromAsset(carText11,
				this, "item/maingreennew.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText11);

		carText12 = new Texture(64, 128, TextureOptions.BILINEAR);
		carTextReg12 = TextureRegionFactory.createTiledFromAsset(carText12,
				this, "item/mainbluenew.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText12);

		
		carText1 = new Texture(128, 256, TextureOptions.BILINEAR);
		carTextReg1 = TextureRegionFactory.createTiledFromAsset(carText1, this,
				"item/yellow1.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText1);

		carText2 = new Texture(64, 256, TextureOptions.BILINEAR);
		carTextReg2 = TextureRegionFactory.createTiledFromAsset(carText2, this,
				"item/yellow2.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText2);

		skidTexture = new Texture(128, 64, TextureOptions.BILINEAR);
		skidRegion = TextureRegionFactory.createTiledFromAsset(skidTexture,
				this, "item/animation.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(skidTexture);

		carText3 = new Texture(64, 128, TextureOptions.BILINEAR);
		carTextReg3 = TextureRegionFactory.createTiledFromAsset(carText3, this,
				"item/car3new.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText3);

		carText4 = new Texture(64, 128, TextureOptions.BILINEAR);
		carTextReg4 = TextureRegionFactory.createTiledFromAsset(carText4, this,
				"item/car4new.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText4);

		carText5 = new Texture(64, 128, TextureOptions.BILINEAR);
		carTextReg5 = TextureRegionFactory.createTiledFromAsset(carText5, this,
				"item/car6new.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText5);

		carText6 = new Texture(128, 256, TextureOptions.BILINEAR);
		carTextReg6 = TextureRegionFactory.createTiledFromAsset(carText6, this,
				"item/car5new.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText6);

		// coinRegion has 6 frames across for the spinning coin1. coinRegion1 is the still single
		// coin used for coin2 at the same spot.
		coinTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		coinRegion = TextureRegionFactory.createTiledFromAsset(coinTexture,
				this, "item/coin.png", 0, 0, 6, 1);
		mEngine.getTextureManager().loadTexture(coinTexture);

		coinTexture1 = new Texture(64, 64, TextureOptions.BILINEAR);
		coinRegion1 = TextureRegionFactory.createFromAsset(coinTexture1, this,
				"item/single_coin.png", 0, 0);
		mEngine.getTextureManager().loadTexture(coinTexture1);

		
		// Sounds
		SoundFactory.setAssetBasePath("sfx/");
		// One try covers all four sounds, so a failure on one file leaves that field and every
		// later one null. For example, a missing coin_collect.mp3 leaves sound1, sound2 and sound3
		// unset while sound is already loaded.
		try {
			sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "fuel_collect.mp3");
			sound1 = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "coin_collect.mp3");
			sound2 = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "car_crash.mp3");
			sound3 = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "fuel_collect.mp3");
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		
		// Music
		try {
			// myMusic repeats until stopped, and myMusic1 plays once. If car_accelerate.mp3 fails,
			// myMusic1 and soundBreak are never created and neither looping flag is set.
			myMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "sfx/car_accelerate.mp3");
			myMusic1 = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "sfx/complete.mp3");
			soundBreak = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "sfx/car_breck.mp3");
			myMusic.setLooping(true);
			myMusic1.setLooping(false);

		} catch (final IOException e) {
			Debug.e("error", e);
		}
		
	
	}

	
	@Override
	public Scene onLoadScene() {
		// The display size is stored before the accelerometer is registered further down. That
		// way, even the first sensor event picks its axis mapping from real sizes, and the skid
		// layout below can use disheight.
		final DisplayMetrics display = getResources().getDisplayMetrics();
		diswidth = display.widthPixels;
		disheight = display.heightPixels;
		// Each launch gets a new game scene object and a new static two-layer Scene, so handlers,
		// touch areas and children from an earlier race are not carried into this one.
		carGameScene = new UnlimitedCarGameScene();

		UnlimitedCarGameScene.scene = null;
		UnlimitedCarGameScene.scene = new Scene(2);
		UnlimitedCarGameScene.scene.clearChildScene();
		UnlimitedCarGameScene.scene.clearTouchAreas();
		UnlimitedCarGameScene.scene.clearUpdateHandlers();
		engine.clearUpdateHandlers();
		System.gc();
		// Both road scroll offsets on the game scene restart from zero for each race.
		carGameScene.roadY = 0.0f;
		carGameScene.road1Y = 0.0f;
		// fog1 starts exactly one fog width to the right of fog, and both sit 50 units above the
		// top edge, giving a seamless two-tile strip.
		fog = new Sprite(0, -50, fogRegion);
		fog1 = new Sprite(fog.getX() + fog.getWidth(), -50, fogRegion);
		// The speed readout sits near the bottom at (480 - 295, 800 - 23) = (185, 777) and holds
		// at most 10 characters.
		speedValue = new ChangeableText(CAMERA_WIDTH - 295,
				CAMERA_HEIGHT - 23, mFont1, "    ", 10);
		score = new ChangeableText(10, 0, mFont, "    ", 200);
		secondV = new ChangeableText(250, 0, mFont, "    ", 200);
		coinTotal = new ChangeableText(CAMERA_WIDTH - 80, 30, mFont, "    ",
				200);
		// lastText is placed at y = 800 / 4 = 200.
		lastText = new ChangeableText(200, CAMERA_HEIGHT / 4,
				mFont, " hiiiiiiiiii   ", 200);

		// slowText starts at y -200, above the top of the camera, so it is out of view until its
		// position changes.
		slowText = new ChangeableText(100, -200, mFont2,
				" Drive Slowly   ", 200);
		kmV = new ChangeableText(150, 0, mFont, "    ", 200);

		// Each sky image has two copies stacked vertically. The first is at y -200 and the second
		// at -(800 x 1.475) = -1180, which is 980 units higher.
		backgrd = new Sprite(0, -200, bgTextureReg1);
		backgrdNew = new Sprite(0, -200, bgTextureReg1New);

		backgrd1 = new Sprite(0, -(CAMERA_HEIGHT * 1.475f), bgTextureReg1);
		backgrd1New = new Sprite(0, -(CAMERA_HEIGHT * 1.475f),
				bgTextureReg1New);

		
		vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// The two road sprites use the same y pair as the sky. They are shifted 240 units left and
		// scaled to half width horizontally, with full height kept.
		road = new Sprite(-240f, -200, roadTextReg);
		road.setScale(.5f, 1);
		road1 = new Sprite(-240f, -(CAMERA_HEIGHT * 1.475f), roadTextReg);
		road1.setScale(.5f, 1);

		// coin1 (animated) and coin2 (still) overlap at (370, 30), just left of coinTotal at (400,
		// 30).
		coin1 = new AnimatedSprite(370, 30, coinRegion);
		coin2 = new Sprite(370, 30, coinRegion1);
		blueSprite = new Sprite(0, 0, blueRegion);

		// The two skid marks sit at y 800 - 115 = 685, offset from sX. Displays taller than 1000
		// pixels use x offsets 168 and 210; others use 174 and 225. Both marks start hidden.
		if (disheight > 1000) {
			skid = new AnimatedSprite(sX + 168, CAMERA_HEIGHT-115, skidRegion);
			skid1 = new AnimatedSprite(sX + 210, CAMERA_HEIGHT-115, skidRegion);
		} else {
			skid = new AnimatedSprite(sX + 174, CAMERA_HEIGHT-115, skidRegion);
			skid1 = new AnimatedSprite(sX + 225, CAMERA_HEIGHT-115, skidRegion);
		}

		skid.setVisible(false);
		skid1.setVisible(false);

		// Three heart sprites sit at x 0, 50 and 100. Three heart2 sprites occupy the same slots
		// below, so each life slot has two looks.
		life1 = new Sprite(0, 30, lifeTextureRegion);
		life2 = new Sprite(50, 30, lifeTextureRegion);
		life3 = new Sprite(100, 30, lifeTextureRegion);

		life4 = new Sprite(0, 30, lifeTextureRegion1);
		life5 = new Sprite(50, 30, lifeTextureRegion1);
		life6 = new Sprite(100, 30, lifeTextureRegion1);

		// The pause panel is at y 120, with resume, restart and mainmenu stacked 120 apart at 240,
		// 360 and 480. The end panels are at y 100, with next at 300, restart1 at 420 and
		// mainmenu1 at 540.
		pauseBg = new Sprite(50, 120, pauseBgRegion);
		gameOverbg = new Sprite(50, 100, gameOvrRegion);
		levelComplete = new Sprite(50, 100, levelCompleteRegion);
		// Like the other buttons here, this handler returns true for every action, so each touch
		// on it counts as handled even though only ACTION_DOWN does anything.
		gameOver = new Sprite(0, 250, gameOvrRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Score and the enemy list are reset before leaving. CLEAR_TOP closes any
				// activities above MainActivity on the back stack as it comes forward.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					carGameScene.score = 0;
					carGameScene.enemyCar.clear();
					finish();
					Intent i = new Intent(UnlimitedCarPlayActivity.this, MainActivity.class);
					UnlimitedCarGameScene.scene.clearUpdateHandlers();
					UnlimitedCarGameScene.scene.clearChildScene();
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				return true;
			}
		};
		overreason = new AnimatedSprite(103, 100, overRegion);
		// Undoes the pause button: it clears raceHalted, removes the pause overlay child scene,
		// and lets the race scene update again.
		resume = new Sprite(50, pauseBg.getY() + 120, resumeRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					System.gc();
					carGameScene.raceHalted = false;
					UnlimitedCarGameScene.scene.clearChildScene();
					UnlimitedCarGameScene.scene.setIgnoreUpdate(false);
				}
				return true;
			}
		};

		// Replays the current phase. It leaves GameType.gamePhase unchanged, so the relaunched
		// activity loads the same art and the same distance and time targets.
		restart = new Sprite(50, resume.getY() + 120, restartRegion1) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					
					UnlimitedCarGameScene.scene.reset();
					System.gc();
					engine.clearUpdateHandlers();
					carGameScene.raceHalted = false;

					// The index loop re-reads size on each pass. Each enemy is moved off screen to
					// (-1000, -100) and stopped before it is removed from the top layer, and only
					// then is the list emptied.
					for (int i = 0; i < carGameScene.enemyCar.size(); i++) {

						carGameScene.enemyCar.get(i).setPosition(-1000, -100);
						carGameScene.enemyCar.get(i).setVelocity(0, 0);
						UnlimitedCarGameScene.scene.getTopLayer().removeEntity(
								carGameScene.enemyCar.get(i));
					}
					carGameScene.enemyCar.clear();
					// Resets life, fuel pickups and count on the shared game scene. Score is not
					// reset on this path.
					carGameScene.life = 0;
					carGameScene.fuelList.clear();
					carGameScene.count = 0;
					finish();
					Intent i = new Intent(UnlimitedCarPlayActivity.this,
							UnlimitedCarPlayActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				return true;
			}
		};

		// Advances to the next phase after the race state on carGameScene has been reset.
		next = new Sprite(50, gameOverbg.getY() + 200, nextRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					System.gc();
					engine.clearUpdateHandlers();
					finish();
					carGameScene.raceHalted = false;
					UnlimitedCarGameScene.scene.clearChildScene();
					UnlimitedCarGameScene.scene.clearUpdateHandlers();
					carGameScene.enemyCar.clear();
					carGameScene.life = 0;
					carGameScene.score = 0;
					carGameScene.fuelList.clear();
					carGameScene.count = 0;

					// Phases run 1 to 4. Phases 1 to 3 advance by one and relaunch below. After
					// phase 4 the phase wraps to 1 and MainActivity is started instead.
					if (GameType.gamePhase <= 3) {
						GameType.gamePhase = GameType.gamePhase + 1;

					} else {
						GameType.gamePhase = 1;
						
						finish();
						Intent i = new Intent(UnlimitedCarPlayActivity.this,MainActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						return true;
					}

					// Only reached when the phase was 1 to 3 and is now 2 to 4. The relaunched
					// activity reads the new phase in onLoadResources for its art and in
					// onLoadScene for its distance and time.
					finish();
					Intent i = new Intent(UnlimitedCarPlayActivity.this,
							UnlimitedCarPlayActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);

				}
				return true;
			}
		};

		// Pause-menu exit to MainActivity. It does not reset the phase or the race counters,
		// unlike mainmenu1.
		mainmenu = new Sprite(50, restart.getY() + 120, mainRegion1) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					engine.clearUpdateHandlers();
					carGameScene.raceHalted = false;

					finish();
					Intent i = new Intent(UnlimitedCarPlayActivity.this,
							MainActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				return true;
			}

		};

		// Restarts from phase 1 and also zeroes reason, so the next race always begins with phase
		// 1 art and targets.
		restart1 = new Sprite(50, next.getY() + 120, restartRegion1) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					UnlimitedCarGameScene.scene.reset();
					System.gc();
					engine.clearUpdateHandlers();
					carGameScene.raceHalted = false;

					// If any enemy throws, the loop stops early, but the list is still cleared
					// right after.
					try {
						for (int i = 0; i < carGameScene.enemyCar.size(); i++) {
							carGameScene.enemyCar.get(i).setPosition(-1000, -100);
							carGameScene.enemyCar.get(i).setVelocity(0, 0);
							UnlimitedCarGameScene.scene.getTopLayer().removeEntity(
									carGameScene.enemyCar.get(i));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					carGameScene.enemyCar.clear();
					carGameScene.life = 0;
					carGameScene.reason = 0;
					carGameScene.fuelList.clear();
					carGameScene.count = 0;

					GameType.gamePhase = 1;
					finish();
					Intent i = new Intent(UnlimitedCarPlayActivity.this,UnlimitedCarPlayActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);

				}
				return true;
			}

		};

		// End-screen exit to MainActivity. It resets every counter, empties both lists and sets
		// the phase back to 1 before leaving.
		mainmenu1 = new Sprite(50, restart1.getY() + 120, mainRegion1) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					engine.clearUpdateHandlers();
					carGameScene.raceHalted = false;
					UnlimitedCarGameScene.scene.clearChildScene();
					UnlimitedCarGameScene.scene.clearUpdateHandlers();
					carGameScene.enemyCar.clear();
					carGameScene.life = 0;
					carGameScene.score = 0;
					carGameScene.reason = 0;
					carGameScene.fuelList.clear();
					carGameScene.count = 0;
					GameType.gamePhase = 1;
					UnlimitedCarGameScene.scene.reset();
					finish();
					Intent i = new Intent(UnlimitedCarPlayActivity.this,
							MainActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				return true;
			}

		};

		// A top-right button at (400, 0) that halts the race and shows the pause menu.
		pause = new Sprite(400, 0, pauseRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					carGameScene.raceHalted = true;
					// A new static scene3 is built on every press. It holds pauseBg on the bottom
					// layer and the three menu buttons on the top layer, which are also registered
					// as its touch areas.
					UnlimitedCarGameScene.scene3 = new Scene(2);
					UnlimitedCarGameScene.scene3.registerTouchArea(resume);
					UnlimitedCarGameScene.scene3.registerTouchArea(restart);
					UnlimitedCarGameScene.scene3.registerTouchArea(mainmenu);
					UnlimitedCarGameScene.scene3.getBottomLayer().addEntity(pauseBg);
					UnlimitedCarGameScene.scene3.getTopLayer().addEntity(restart);
					UnlimitedCarGameScene.scene3.getTopLayer().addEntity(resume);
					UnlimitedCarGameScene.scene3.getTopLayer().addEntity(mainmenu);
					// Disabling the child's background keeps the frozen race visible behind the
					// menu. setIgnoreUpdate stops the race scene from updating until resume turns
					// it back on.
					UnlimitedCarGameScene.scene3.setBackgroundEnabled(false);
					UnlimitedCarGameScene.scene.setIgnoreUpdate(true);
					UnlimitedCarGameScene.scene.setChildScene(UnlimitedCarGameScene.scene3);

				}

				return true;
			}

		};

		// The gauge box is at (380, 100). The fill pieces sit inside it at x 395 and y 104, 119,
		// 128 and 132. The red fill starts hidden.
		FuelBox = new Sprite(CAMERA_WIDTH - 100, 100, fuelRegion);
		Fuel1 = new Sprite(CAMERA_WIDTH - 85, 104, fuelRegion1);
		Fuel2 = new Sprite(CAMERA_WIDTH - 85, 119, fuelRegion2);
		Fuel3 = new Sprite(CAMERA_WIDTH - 85, 128, fuelRegion3);
		FuelRed = new Sprite(CAMERA_WIDTH - 85, 132, fuelRegion5);
		FuelRed.setVisible(false);

		// The meter dial sits at (480 / 2 - 41, 800 - 40) = (199, 760) and is stretched to twice
		// its width.
		meter = new Sprite(CAMERA_WIDTH / 2 - 41, CAMERA_HEIGHT - 40,
				meterTextReg);
		meter.setScale(2f, 1f);

		// Each later bar sits 20 units further left and 4 higher, from (176, 780) to (76, 760).
		// The tint moves from yellow (1, 1, 0) to red (1, 0, 0), with green dropping 0.2 per step.
		// All bars are 1.5 times wider and start hidden.
		speed1 = new Sprite(176, CAMERA_HEIGHT - 20, speedRegion1);
		speed1.setColor(1, 1, 0);
		speed1.setScale(1.5f, 1);
		speed1.setVisible(false);

		speed2 = new Sprite(156, CAMERA_HEIGHT - 24, speedRegion2);
		speed2.setColor(1f, .8f, 0f);
		speed2.setScale(1.5f, 1);
		speed2.setVisible(false);

		speed3 = new Sprite(136, CAMERA_HEIGHT - 28, speedRegion3);
		speed3.setColor(1f, .6f, 0);
		speed3.setScale(1.5f, 1);
		speed3.setVisible(false);

		speed4 = new Sprite(116, CAMERA_HEIGHT - 32, speedRegion4);
		speed4.setColor(1f, .4f, 0);
		speed4.setScale(1.5f, 1);
		speed4.setVisible(false);

		speed5 = new Sprite(96, CAMERA_HEIGHT - 36, speedRegion5);
		speed5.setColor(1f, .2f, 0);
		speed5.setScale(1.5f, 1);
		speed5.setVisible(false);

		speed6 = new Sprite(76, CAMERA_HEIGHT - 40, speedRegion6);
		speed6.setColor(1f, 0f, 0f);
		speed6.setScale(1.5f, 1);
		speed6.setVisible(false);

		
		// On a device with no accelerometer, nothing is registered, so onSensorChanged never fires
		// from here.
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_UI);
		}
		/**
		 * Car selected by user in carshow..
		 * 
		 */

		if (CarStore.carSelectForPlay == 1) {
			// The chosen car is placed at (sX + 200, 600). A selection other than 1, 2 or 3 leaves
			// car unassigned by this method.
			car = new AnimatedSprite(sX + 200, CAMERA_HEIGHT-200, carTextReg);

		}
			if (CarStore.carSelectForPlay == 2) {
					car = new AnimatedSprite(sX + 200, CAMERA_HEIGHT-200, carTextReg11);
					}
			if (CarStore.carSelectForPlay == 3) {
					car = new AnimatedSprite(sX + 200, CAMERA_HEIGHT-200, carTextReg12);
					}
		 
			
			// Targets per phase are: 1 gives distance 8 and time 60, 2 gives 12 and 90, and 3 and
			// 4 both give 16 and 100. Any other phase keeps the values the scene object already
			// has.
			if (GameType.gamePhase == 1) {
				carGameScene.distance = 8;
				carGameScene.time = 60;
			}
			if (GameType.gamePhase == 2) {
				carGameScene.distance = 12;
				carGameScene.time = 90;
			}
			if (GameType.gamePhase == 3) {
				carGameScene.distance = 16;
				carGameScene.time = 100;
			}

			if (GameType.gamePhase == 4) {
				carGameScene.distance = 16;
				carGameScene.time = 100;
			}

		
		// Phases 1 to 4 run the same sequence: empty both layers, drop scene and engine update
		// handlers, child scene and touch areas, then load the scene with this activity and take
		// its Scene.
		Scene sceneAfterCall=null;
		if (GameType.gamePhase == 1) {
			UnlimitedCarGameScene.scene.getBottomLayer().clear();
			UnlimitedCarGameScene.scene.getTopLayer().clear();
			UnlimitedCarGameScene.scene.clearUpdateHandlers();
			engine.clearUpdateHandlers();
			UnlimitedCarGameScene.scene.clearChildScene();
			UnlimitedCarGameScene.scene.clearTouchAreas();
			System.gc();
			carGameScene.load(this);
			sceneAfterCall = carGameScene.getScene();
			
		}

		 else if (GameType.gamePhase == 2) {
				UnlimitedCarGameScene.scene.getBottomLayer().clear();
				UnlimitedCarGameScene.scene.getTopLayer().clear();
				UnlimitedCarGameScene.scene.clearUpdateHandlers();
				engine.clearUpdateHandlers();
				UnlimitedCarGameScene.scene.clearChildScene();
				UnlimitedCarGameScene.scene.clearTouchAreas();
				System.gc();
				carGameScene.load(this);	
				sceneAfterCall = carGameScene.getScene();
			}
			 else if (GameType.gamePhase == 3) {

				UnlimitedCarGameScene.scene.getBottomLayer().clear();
				UnlimitedCarGameScene.scene.getTopLayer().clear();
				UnlimitedCarGameScene.scene.clearUpdateHandlers();
				engine.clearUpdateHandlers();
				UnlimitedCarGameScene.scene.clearChildScene();
				UnlimitedCarGameScene.scene.clearTouchAreas();
				System.gc();
				carGameScene.load(this);
				sceneAfterCall = carGameScene.getScene();
			}

			 else if (GameType.gamePhase == 4) {

				UnlimitedCarGameScene.scene.getBottomLayer().clear();
				UnlimitedCarGameScene.scene.getTopLayer().clear();
				UnlimitedCarGameScene.scene.clearUpdateHandlers();
				engine.clearUpdateHandlers();
				UnlimitedCarGameScene.scene.clearChildScene();
				UnlimitedCarGameScene.scene.clearTouchAreas();
				System.gc();
				carGameScene.load(this);
				sceneAfterCall = carGameScene.getScene();
			}
			
			 else {

				UnlimitedCarGameScene.scene.getBottomLayer().clear();
				UnlimitedCarGameScene.scene.getTopLayer().clear();
				engine.clearUpdateHandlers();
				UnlimitedCarGameScene.scene.clearChildScene();
				UnlimitedCarGameScene.scene.clearTouchAreas();
				System.gc();

				sceneAfterCall = carGameScene.getScene();
			}
		return sceneAfterCall;
		
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Adds one to carGameScene.speed each time a finger lifts in an event delivered here.
	 * Returning true marks every event as consumed.
	 */
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {

		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			carGameScene.speed++;
		}
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		// The activity's monitor is held while both axes are written, so code synchronized on the
		// activity reads accX and accY from the same event.
		synchronized (this) {
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:

				// A 720 by 1280 display keeps the sensor's x and y as they are. A 1080 by 1920 or
				// a 480 by 800 display swaps them. The int cast truncates toward zero, so 2.7
				// becomes 2 and -0.9 becomes 0.
				if (disheight > 1000 && diswidth < 1000) {
					accX = (int) event.values[0];
					accY = (int) event.values[1];
				} else if (disheight > 1000 && diswidth > 1000) {
					accX = (int) event.values[1];
					accY = (int) event.values[0];
				} else {
					accX = (int) event.values[1];
					accY = (int) event.values[0];
				}
			}
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Resets the shared race counters and phase before leaving for GameType, so the next race
		// starts from phase 1 with empty lists.
		carGameScene.life = 0;
		carGameScene.score = 0;
		carGameScene.fuelList.clear();
		carGameScene.count = 0;
		GameType.gamePhase = 1;
		sensorManager.unregisterListener(this);
		finish();
		Intent i = new Intent(UnlimitedCarPlayActivity.this, GameType.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every way out of the race ends here, so the accelerometer stops reaching it.
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onStop() {
		// Only the complete.mp3 music is paused here. The null check covers the case where loading
		// it failed in onLoadResources.
		super.onStop();

		if (myMusic1 != null) {
			myMusic1.pause();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	

	}

}
