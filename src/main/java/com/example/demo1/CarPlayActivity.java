/*
 * Runs one race level of an AndEngine car game, driven by LevelScreen.levelCount (1 to 4) and
 * CarStore.carSelectForPlay. BaseGameActivity calls the overrides in order: onLoadEngine builds a
 * portrait engine around a fixed 480 by 800 camera, onLoadResources loads fonts, textures, sounds
 * and music for the current level, and onLoadScene builds the HUD, the player car and the pause
 * and end-of-race buttons before passing this activity to carGameScene.load. State is shared
 * through this activity's public fields, the carGameScene instance and the statics
 * CarGameScene.scene, CarGameScene.scene3 and LevelScreen.levelCount. The accelerometer callback
 * stores tilt in accX and accY, and finger lifts raise carGameScene.speed. Each button that leaves
 * the race finishes this activity and starts either a fresh CarPlayActivity or a menu activity
 * with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.example.demo1;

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

public class CarPlayActivity extends BaseGameActivity implements SensorEventListener {
	public Camera mCamera;
	/**
	 * Every sprite position below is in this 480 by 800 portrait camera space, not in device
	 * pixels; the engine stretches that space to the real screen.
	 */
	public float CAMERA_HEIGHT = 800;
	public float CAMERA_WIDTH = 480;

	CarGameScene carGameScene;
	CarPlayActivity act;
	Texture fogTexture;
	TextureRegion fogRegion;
	Sprite fog, fog1;
	Font mFont, mFont1, mFont2;
	Texture mFontTexture1;
	Texture mFontTexture2;
	Texture gameOvrTexture;
	TextureRegion gameOvrRegion;
	Texture gameOvrTexture1;
	TextureRegion gameOvrRegion1;
	Texture levelcompleteText;
	TextureRegion levelCompleteRegion;
	Texture pauseBgTexture;
	TextureRegion pauseBgRegion;
	TextureRegion fuelRegion, fuelRegion1, fuelRegion2, fuelRegion3,
			fuelRegion4, fuelRegion5;
	Texture fontTexture;

	Texture fuelText, fuelText1;
	Texture speedmeter1, pauseTexture;
	Texture speedmeter2;
	Texture speedmeter3;
	Texture speedmeter4, levelText;
	TextureRegion mainRegion, mainRegion1, meterTextReg, coinRegion1, roadTextReg,
			bgTextureReg1;
	Texture bgTexture1;

	TextureRegion speedRegion1;
	Texture speedmeter5;
	TextureRegion speedRegion2;
	Texture speedmeter6;
	TextureRegion speedRegion3;
	TextureRegion speedRegion4;
	TextureRegion speedRegion5;
	TextureRegion speedRegion6;
	Texture speedtext;
	Texture nextTexture;

	Texture coinTexture;

	Sprite levelComplete;

	Texture coinTexture1;

	SpriteBackground background;
	Texture mainTexture, mainTexture1;
	Texture leftTexture, rightTexture;
	Texture speedTexture, speedTexture2, resumeTexture;
	TiledTextureRegion speedTextReg, speedTextReg2;
	TextureRegion pauseRegion, resumeRegion;

	TextureRegion nextRegion;

	Texture fuelTexture1, fuelTexture2, fuelTexture3, fuelTexture4;
	Texture magntText, overTexture;
	Texture lifeTexture;
	TextureRegion lifeTextureRegion;
	Texture lifeTexture1, skidTexture;
	TextureRegion lifeTextureRegion1, speedTextureRegion, leftTextureRegion,
			rightTextureRegion;
	Texture restartTexture, bgtexture;
	Texture restartTexture1, roadText;
	TextureRegion restartRegion, restartRegion1;
	TextureRegion magntRegion;
	Texture carText, carText1, carText13, carText2, carText3, carText4,
			carText5, carText6;
	TiledTextureRegion carTextReg, carTextReg1, carTextReg11, carTextReg12, carTextReg13, carTextReg2,
			carTextReg3, carTextReg4, carTextReg5, carTextReg6;
	TiledTextureRegion coinRegion;
	TiledTextureRegion  overRegion;
	 TiledTextureRegion skidRegion;

	Sprite left, right;
	TextureRegion blueRegion;
	Texture blueTexture;
	Texture barText;
	TextureRegion barTextReg;
	Sprite pauseBg;
	Sprite resume, pause;
	Sprite restart, mainmenu, next;
	Sprite restart1, mainmenu1;
	Texture carText11, carText12, ladderText;
	TextureRegion ladderTextReg;
	Sprite ladder, ladder1;
	public int count = 0, countCAR = 0;

	Music myMusic, myMusic1;
	Sound sound, sound1, sound2, sound3;

	Music soundBreak;
	public ChangeableText score, coinTotal, secondV, kmV, lastText, slowText,
			speedValue;

	/**
	 * Accelerometer readings truncated to whole numbers; onSensorChanged swaps which device axis
	 * feeds each one depending on the screen size in pixels.
	 */
	public int accX, accY;
	/**
	 * diswidth and disheight hold the raw pixel size read in onLoadScene; they pick the skid-mark
	 * offsets and the accelerometer axis mapping. sX shifts the car and skid sprites horizontally.
	 */
	public float sX, sY, diswidth, disheight;
	Texture meterTexture;
	Sprite life1, life2, life3, life4, life5, life6, backgrd,
			backgrd1, backgrd11, Fuel1, Fuel2, Fuel3, FuelBox, FuelFull,
			FuelRed, Magnet, speed, speed1, speed2, speed3, speed4, speed5,
			speed6, meter, coin2, blueSprite, bar, brake, road, road1, road11,
			gameOverbg, gameOver;
	AnimatedSprite animCar;
	AnimatedSprite car, car1, car2, car3, car4, car5, car6, car7, car8,
			coin, coin1, skid, skid1,overreason;
	Sensor sensor;
	 Random random;
	SensorManager sensorManager;
	SensorEvent sensorevent;
	public final String[] strResource = { "left" };
	public final String[] strResource1 = { "right" };
	public Engine engine;
	public Vibrator vibe;
	public float[] gravity;

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		// Only the last assignment reaches the engine, so the world stays 480 by 800 whatever the
		// display density is.
		mCamera = new Camera(0, 0, width / dm.density, height / dm.density);
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Both branches build the same options: full screen, portrait, music and sound managers
		// enabled, and a RatioResolutionPolicy set to the device's own width to height ratio, so
		// the 480 by 800 camera is stretched to fill the screen. For example, a 1080 by 1920
		// screen (ratio 0.5625) shows the camera (ratio 0.6) slightly squeezed horizontally.
		if (height < 1450)
		{
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(
					width, height);
			// setNeedsMusic and setNeedsSound must be true, or the getMusicManager and
			// getSoundManager calls in onLoadResources throw IllegalStateException.
			engine = new Engine(new EngineOptions(true,
					ScreenOrientation.PORTRAIT, ratioPolicy, mCamera)
					.setNeedsMusic(true).setNeedsSound(true));
			return engine;
		} else {
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(
					width, height);
			engine = new Engine(new EngineOptions(true,
					ScreenOrientation.PORTRAIT, ratioPolicy, mCamera)
					.setNeedsMusic(true).setNeedsSound(true));
			return engine;

		}

	}

	/**
	 * Each image follows the same three steps: make a power-of-two Texture at least as big as the
	 * image, cut a region from the asset at offset 0,0 so each texture holds one image, then hand
	 * the texture to the TextureManager so it is uploaded. A region whose texture is never loaded
	 * would draw blank.
	 */
	@Override
	public void onLoadResources() {
		
			//Load number font.
			this.fontTexture = new Texture(512, 512, TextureOptions.BILINEAR);
	
			// A Font needs its own texture, and both the texture and the font must be loaded
			// before any ChangeableText using it is drawn.
			this.mFont = new Font(this.fontTexture, Typeface.createFromAsset(this.getAssets(), "font/drf.ttf"), 32, true,
					Color.WHITE);
			this.mEngine.getTextureManager().loadTexture(this.fontTexture);
			this.mEngine.getFontManager().loadFont(this.mFont);
		//Load number font.
		this.mFontTexture1 = new Texture(512, 1024, TextureOptions.BILINEAR);
		this.mFont1 = new Font(this.mFontTexture1, Typeface.create(
				Typeface.DEFAULT, Typeface.NORMAL), 22, true,
				Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture1);
		this.mEngine.getFontManager().loadFont(this.mFont1);
		//Load number font.
		this.mFontTexture2 = new Texture(512, 1024, TextureOptions.BILINEAR);
		this.mFont2 = new Font(this.mFontTexture2, Typeface.create(
				Typeface.DEFAULT, Typeface.NORMAL), 50, true,
				Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);
		// Fog exists only on levels 3 and 4; fogRegion stays null otherwise, so onLoadScene
		// creates the fog sprites under this same condition and the two checks must be kept in
		// step.
		if (LevelScreen.levelCount ==3 || LevelScreen.levelCount ==4) {
		// Load fog
		this.fogTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		this.fogRegion = TextureRegionFactory.createFromAsset(this.fogTexture,
				this, "item/fog.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.fogTexture);
		}
		// The sky and road textures are built once and filled with a different image for each
		// level 1 to 4; the background and road sprites in onLoadScene use whichever regions these
		// branches set.
		this.bgTexture1= new Texture(512, 2048,
				TextureOptions.BILINEAR);
		
		this.roadText = new Texture(1024, 2048,
				TextureOptions.BILINEAR);
		if (LevelScreen.levelCount ==1){
		this.bgTextureReg1 = TextureRegionFactory.createFromAsset(			
				this.bgTexture1, this, "backgrounds/s1.png", 0,
				0);
		this.roadTextReg = TextureRegionFactory.createFromAsset(
				this.roadText, this, "backgrounds/r1.jpg", 0, 0); 
		}
		if (LevelScreen.levelCount == 2){
			this.bgTextureReg1 = TextureRegionFactory.createFromAsset(			
					this.bgTexture1, this, "backgrounds/s2.png", 0,
					0);
			this.roadTextReg = TextureRegionFactory.createFromAsset(
					this.roadText, this, "backgrounds/road2.jpg", 0, 0); 	
		}
		if (LevelScreen.levelCount == 3){
			this.bgTextureReg1 = TextureRegionFactory.createFromAsset(			
					this.bgTexture1, this, "backgrounds/s3.png", 0,
					0);
			this.roadTextReg = TextureRegionFactory.createFromAsset(
					this.roadText, this, "backgrounds/road3.jpg", 0, 0); 
			}
		if (LevelScreen.levelCount == 4){
			this.bgTextureReg1 = TextureRegionFactory.createFromAsset(			
					this.bgTexture1, this, "backgrounds/s4.png", 0,
					0);
			this.roadTextReg = TextureRegionFactory.createFromAsset(
					this.roadText, this, "backgrounds/road4.jpg", 0, 0); 
			}

		this.mEngine.getTextureManager().loadTexture(this.bgTexture1);
		this.mEngine.getTextureManager().loadTexture(this.roadText);

		//Load speed meter circle.
		this.meterTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		// The meter circle is drawn centred at the bottom of the screen in onLoadScene, scaled
		// twice as wide.
		meterTextReg = TextureRegionFactory.createFromAsset(meterTexture, this,
				"item/meter_circle.png", 0, 0);
		mEngine.getTextureManager().loadTexture(meterTexture);

		//Load top bar.
		this.blueTexture = new Texture(512, 64, TextureOptions.BILINEAR);
		blueRegion = TextureRegionFactory.createFromAsset(blueTexture, this,
				"backgrounds/bar.png", 0, 0);
		mEngine.getTextureManager().loadTexture(blueTexture);

		this.pauseTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		pauseRegion = TextureRegionFactory.createFromAsset(pauseTexture, this,
				"backgrounds/pause_btn_img.png", 0, 0);
		mEngine.getTextureManager().loadTexture(pauseTexture);

		this.lifeTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		lifeTextureRegion = TextureRegionFactory.createFromAsset(lifeTexture,
				this, "item/heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(lifeTexture);

		this.lifeTexture1 = new Texture(64, 64, TextureOptions.BILINEAR);
		lifeTextureRegion1 = TextureRegionFactory.createFromAsset(lifeTexture1,
				this, "item/heart2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(lifeTexture1);

		this.pauseBgTexture = new Texture(512, 256, TextureOptions.BILINEAR);
		pauseBgRegion = TextureRegionFactory.createFromAsset(pauseBgTexture,
				this, "pause/paused.png", 0, 0);
		mEngine.getTextureManager().loadTexture(pauseBgTexture);

		this.gameOvrTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		gameOvrRegion = TextureRegionFactory.createFromAsset(gameOvrTexture,
				this, "gameover/over.png", 0, 0);
		mEngine.getTextureManager().loadTexture(gameOvrTexture);

		
		this.levelcompleteText = new Texture(512, 1024, TextureOptions.BILINEAR);
		levelCompleteRegion = TextureRegionFactory.createFromAsset(levelcompleteText,
				this, "gameover/blank.png", 0, 0);
		mEngine.getTextureManager().loadTexture(levelcompleteText);

		// load resume image
		this.resumeTexture = new Texture(512, 256, TextureOptions.BILINEAR);
		resumeRegion = TextureRegionFactory.createFromAsset(resumeTexture, this,
				"pause/resume.png", 0, 0);
		mEngine.getTextureManager().loadTexture(resumeTexture);

		// load restart image
		this.restartTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		restartRegion = TextureRegionFactory.createFromAsset(restartTexture,
				this, "pause/restart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(restartTexture);

		// load restart image
		this.restartTexture1 = new Texture(512, 256, TextureOptions.BILINEAR);
		restartRegion1 = TextureRegionFactory.createFromAsset(restartTexture1,
				this, "gameover/restart1.png", 0, 0);
		mEngine.getTextureManager().loadTexture(restartTexture1);

		// load mainmenu image
		this.mainTexture = new Texture(512, 256, TextureOptions.BILINEAR);
		mainRegion = TextureRegionFactory.createFromAsset(mainTexture, this,
				"pause/mainmenu.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mainTexture);

		// load mainmenu image
		this.mainTexture1 = new Texture(512, 512, TextureOptions.BILINEAR);
		mainRegion1 = TextureRegionFactory.createFromAsset(mainTexture1, this,
				"gameover/mainmenu2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mainTexture1);

		// load nextmenu image
		this.nextTexture = new Texture(512, 256, TextureOptions.BILINEAR);
		nextRegion = TextureRegionFactory.createFromAsset(nextTexture, this,
				"gameover/next.png", 0, 0);
		mEngine.getTextureManager().loadTexture(nextTexture);

		//load magnet
		this.magntText = new Texture(512, 512, TextureOptions.BILINEAR);
		magntRegion = TextureRegionFactory.createFromAsset(magntText, this,
				"item/magnet.png", 0, 0);
		mEngine.getTextureManager().loadTexture(magntText);

		//load fuel image
		this.fuelText = new Texture(512, 512, TextureOptions.BILINEAR);
		// The five fuel images (empty frame, full, half, quarter, red) share one gauge position in
		// onLoadScene, so the shown level depends on which sprites are visible.
		fuelRegion = TextureRegionFactory.createFromAsset(fuelText, this,
				"fuel/fuel_empty.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelText);

		//load fuel image
		this.fuelText1 = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion4 = TextureRegionFactory.createFromAsset(fuelText1, this,
				"fuel/fuel_img.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelText1);

		// load fuel image
		this.fuelTexture1 = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion1 = TextureRegionFactory.createFromAsset(fuelTexture1, this,
				"fuel/fuel_full.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelTexture1);

		// load fuel image
		this.fuelTexture2 = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion2 = TextureRegionFactory.createFromAsset(fuelTexture2, this,
				"fuel/fuel_half.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelTexture2);

		// load fuel image
		this.fuelTexture3 = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion3 = TextureRegionFactory.createFromAsset(fuelTexture3, this,
				"fuel/fuel_quater.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelTexture3);

		// load fuel image
		this.fuelTexture4 = new Texture(512, 512, TextureOptions.BILINEAR);
		fuelRegion5 = TextureRegionFactory.createFromAsset(fuelTexture4, this,
				"fuel/fuel_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fuelTexture4);

		//load speed meter image
		this.speedmeter1 = new Texture(512, 512, TextureOptions.BILINEAR);
		// Six meter bars, one per speed band; onLoadScene stacks them and hides them all at start.
		speedRegion1 = TextureRegionFactory.createFromAsset(speedmeter1, this,
				"speed/meter_20.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter1);

		//load speed meter image
		this.speedmeter2 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion2 = TextureRegionFactory.createFromAsset(speedmeter2, this,
				"speed/meter_30.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter2);

		// load speed meter image
		this.speedmeter3 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion3 = TextureRegionFactory.createFromAsset(speedmeter3, this,
				"speed/meter_40.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter3);

		// load speed meter image
		this.speedmeter4 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion4 = TextureRegionFactory.createFromAsset(speedmeter4, this,
				"speed/meter_60.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter4);

		// load speed meter image
		this.speedmeter5 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion5 = TextureRegionFactory.createFromAsset(speedmeter5, this,
				"speed/meter_80.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter5);

		// load speed meter image
		this.speedmeter6 = new Texture(512, 512, TextureOptions.BILINEAR);
		speedRegion6 = TextureRegionFactory.createFromAsset(speedmeter6, this,
				"speed/meter_100.png", 0, 0);
		mEngine.getTextureManager().loadTexture(speedmeter6);

		//load game over reason image
		this.overTexture = new Texture(1024, 512, TextureOptions.BILINEAR);
		// createTiledFromAsset with 3 columns and 1 row splits the image into three equal frames
		// side by side, so overreason can show one of three messages by frame index.
		overRegion = TextureRegionFactory
		.createTiledFromAsset(overTexture, this,
				"gameover/timeover.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(overTexture);

		//load car one image
		this.carText = new Texture(64, 128, TextureOptions.BILINEAR);
		// Each car uses a 1 by 1 tiled region so it can back an AnimatedSprite with a single
		// frame, matching the AnimatedSprite fields.
		carTextReg = TextureRegionFactory
				.createTiledFromAsset(carText, this,
						"item/main1new.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText);
		//load car one image
		this.carText11 = new Texture(128, 256, TextureOptions.BILINEAR);
		carTextReg11 = TextureRegionFactory
				.createTiledFromAsset(carText11, this,
						"item/maingreennew.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText11);
		//load car one image
		this.carText12 = new Texture(64, 128, TextureOptions.BILINEAR);
		carTextReg12 = TextureRegionFactory
				.createTiledFromAsset(carText12, this,
						"item/mainbluenew.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText12);



		  // load enemy image
		carText1 = new Texture(128, 256, TextureOptions.BILINEAR);  
		carTextReg1 = TextureRegionFactory.createTiledFromAsset(carText1, this,
				"item/yellow1.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText1);

		carText2 = new Texture(64, 256, TextureOptions.BILINEAR);
		carTextReg2 = TextureRegionFactory.createTiledFromAsset(carText2, this,
				"item/yellow2.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText2);

		skidTexture = new Texture(128, 64, TextureOptions.BILINEAR);
		// Three skid frames side by side, used by the two skid AnimatedSprites under the car.
		skidRegion = TextureRegionFactory.createTiledFromAsset(skidTexture, this,
				"item/animation.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTexture(skidTexture);
		  // load enemy image
		carText3 = new Texture(64, 128, TextureOptions.BILINEAR);
		carTextReg3 = TextureRegionFactory.createTiledFromAsset(carText3, this,
				"item/car3new.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText3);
		  // load enemy image
		carText4 = new Texture(64, 128, TextureOptions.BILINEAR);
		carTextReg4 = TextureRegionFactory.createTiledFromAsset(carText4, this,
				"item/car4new.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText4);
		  // load enemy image
		carText5 = new Texture(64, 128, TextureOptions.BILINEAR);
		carTextReg5 = TextureRegionFactory.createTiledFromAsset(carText5, this,
				"item/car6new.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText5);
		  // load enemy image
		carText6 = new Texture(128, 256, TextureOptions.BILINEAR);
		carTextReg6 = TextureRegionFactory.createTiledFromAsset(carText6, this,
				"item/car5new.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(carText6);

		this.coinTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		// Six coin frames in one row for the spinning coin1 next to the coin total.
		coinRegion = TextureRegionFactory.createTiledFromAsset(coinTexture,
				this, "item/coin.png", 0, 0, 6, 1);
		mEngine.getTextureManager().loadTexture(coinTexture);

		  // load single coin image
		this.coinTexture1 = new Texture(64, 64, TextureOptions.BILINEAR);
		coinRegion1 = TextureRegionFactory.createFromAsset(coinTexture1, this,
				"item/single_coin.png", 0, 0);
		mEngine.getTextureManager().loadTexture(coinTexture1);
		// The base path applies to SoundFactory only; the music loads further down use
		// MusicFactory, whose own base path is not set here, so they pass the full sfx/ path.
		SoundFactory.setAssetBasePath("sfx/");
		// If any load throws, the stack trace is printed and that sound and the ones after it stay
		// null.
		try {

			sound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
					this, "fuel_collect.mp3");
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

		// Music objects stream their file, unlike Sound; if a load fails the error is logged,
		// later fields stay null and setLooping is skipped.
		try {
			 myMusic = MusicFactory.createMusicFromAsset(
			 mEngine.getMusicManager(), this,
			 "sfx/car_accelerate.mp3");
			 myMusic1 = MusicFactory.createMusicFromAsset(
			 mEngine.getMusicManager(), this,
			 "sfx/complete.mp3");
			 soundBreak = MusicFactory.createMusicFromAsset(
					 mEngine.getMusicManager(), this,
					 "sfx/car_breck.mp3");
			// The acceleration track repeats until stopped, while the completion track plays once.
			myMusic.setLooping(true);
			myMusic1.setLooping(false);

		} catch (IOException e) {
			Debug.e("error", e);
		}

	}
	/**
	 * Builds every sprite and text for the race against the resources from onLoadResources, so it
	 * must run after that method; it returns the scene that carGameScene produces after load.
	 */
	@Override
	public Scene onLoadScene() {
		// Pixel size of the real display, kept for the skid placement below and for
		// onSensorChanged.
		DisplayMetrics display = getResources().getDisplayMetrics();
		diswidth = display.widthPixels;
		disheight = display.heightPixels;
		carGameScene = new CarGameScene();

		// A fresh two-layer static scene replaces any scene left by an earlier race, so no
		// entities, touch areas or update handlers carry over between levels.
		CarGameScene.scene = null;
		 CarGameScene.scene = new Scene(2);
		CarGameScene.scene.clearChildScene();
		CarGameScene.scene.clearTouchAreas();
		CarGameScene.scene.clearUpdateHandlers();
		// Update handlers on the engine are dropped before load adds the ones for this level.
		engine.clearUpdateHandlers();
		System.gc();
		

		// Both scroll offsets start at zero for a new race.
		carGameScene.roadY = 0;
		carGameScene.road1Y = 0;

		if (LevelScreen.levelCount ==3 || LevelScreen.levelCount ==4){
		// fog1 is placed directly to the right of fog, so two copies of the same region sit edge
		// to edge along the top.
		fog = new Sprite(0, -50, this.fogRegion);
		fog1 = new Sprite(fog.getX() + fog.getWidth(), -50, this.fogRegion);
		}
		// The last constructor argument caps how many characters the text can later hold:
		// speedValue takes at most 10 and the others 200.
		speedValue = new ChangeableText(185, CAMERA_HEIGHT - 23, mFont1, "    ",
				10);
		score = new ChangeableText(10, 0, mFont, "    ", 200);
		secondV = new ChangeableText(250, 0, mFont, "    ", 200);
		coinTotal = new ChangeableText(400, 30, mFont, "    ", 200);
		lastText = new ChangeableText(200, CAMERA_HEIGHT / 4, mFont,
				" hiiiiiiiiii   ", 200);
		// slowText starts at y = -200, above the visible camera area.
		slowText = new ChangeableText(100, -200, mFont2, " Drive Slowly   ",
				200);
		kmV = new ChangeableText(150, 0, mFont, "    ", 200);

		// The two sky copies sit 980 units apart vertically (-200 and -1180), stacked so one can
		// follow the other while scrolling; the road copies below use the same two heights.
		backgrd = new Sprite(0, -200, bgTextureReg1);
		backgrd1 = new Sprite(0, -1180, bgTextureReg1);
		vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		road = new Sprite(-240, -200, roadTextReg);
		// Halves the road's width and leaves its height unchanged.
		road.setScale(0.5f,1);
		road1 = new Sprite(-240, -1180, roadTextReg);
		road1.setScale(0.5f,1);

		// The animated coin and the static coin share one spot beside the coin total.
		coin1 = new AnimatedSprite(370, 30, coinRegion);

		coin2 = new Sprite(370, 30, this.coinRegion1);
		blueSprite = new Sprite(0, 0, this.blueRegion);

		// Skid marks sit behind the car, at y = 800 - 115 = 685 against the car's 600. Screens
		// taller than 1000 pixels get left and right offsets 168 and 210; smaller ones get 174 and
		// 225.
		if(disheight>1000){
		skid = new AnimatedSprite(sX + 168, CAMERA_HEIGHT - 115,
				this.skidRegion);
		skid1 = new AnimatedSprite(sX + 210, CAMERA_HEIGHT - 115,
				this.skidRegion);
		}
		else{
			skid = new AnimatedSprite(sX + 174, CAMERA_HEIGHT - 115,
					this.skidRegion);
			skid1 = new AnimatedSprite(sX + 225, CAMERA_HEIGHT - 115,
					this.skidRegion);
		}
		// Skid marks start hidden and appear only when shown later.
		skid.setVisible(false);
		skid1.setVisible(false);

		// for showing life on scene.
		life1 = new Sprite(0, 30, lifeTextureRegion);

		life2 = new Sprite(50, 30, lifeTextureRegion);

		life3 = new Sprite(100, 30, lifeTextureRegion);

		life4 = new Sprite(0, 30, lifeTextureRegion1);

		life5 = new Sprite(50, 30, lifeTextureRegion1);

		life6 = new Sprite(100, 30, lifeTextureRegion1);
		gameOverbg = new Sprite(50, 100, this.gameOvrRegion);
		pauseBg = new Sprite(50, 120, this.pauseBgRegion);
		levelComplete = new Sprite(50, 100, this.levelCompleteRegion);
		// On finger down, clears the score and enemy list and goes back to MainActivity. Returning
		// true consumes every touch action, so nothing under the sprite gets it.
		gameOver = new Sprite(0, 250, this.gameOvrRegion) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					carGameScene.score = 0;

					carGameScene.enemyCar.clear();
					finish();
					Intent i = new Intent(CarPlayActivity.this,
							MainActivity.class);

					CarGameScene.scene.clearUpdateHandlers();
					CarGameScene.scene.clearChildScene();
					i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);

				}
				return true;
			}
		};

		 overreason= new AnimatedSprite(103, 100, overRegion);


		// Pause menu column: resume at y 240, restart at 360 and main menu at 480, each placed 120
		// below the one above. Resume undoes the pause handler: it clears raceHalted, removes the
		// pause child scene and lets the main scene update again.
		resume = new Sprite(50, pauseBg.getY() + 120, this.resumeRegion) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					System.gc();
					carGameScene.raceHalted = false;
					
					CarGameScene.scene.clearChildScene();
					CarGameScene.scene.setIgnoreUpdate(false);

				}
				return true;
			}
		};

		// Each enemy car is moved off screen to (-1000, -100), stopped and removed from the top
		// layer before the list is cleared; the race then restarts as a new CarPlayActivity on the
		// same level, since levelCount is left as it is.
		restart = new Sprite(50, resume.getY() + 120, restartRegion1) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					CarGameScene.scene.reset();

					System.gc();
					engine.clearUpdateHandlers();
					carGameScene.raceHalted = false;

					for (int i = 0; i < carGameScene.enemyCar.size(); i++) {
						carGameScene.enemyCar.get(i).setPosition(-1000, -100);
						carGameScene.enemyCar.get(i).setVelocity(0, 0);
						CarGameScene.scene.getTopLayer().removeEntity(carGameScene.enemyCar.get(i));
					}

					carGameScene.enemyCar.clear();
					carGameScene.life = 0;
					carGameScene.fuelList.clear();
					carGameScene.count = 0;

					finish();
					Intent i = new Intent(CarPlayActivity.this,
							CarPlayActivity.class);
					i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				return true;
			}
		};
		// Level-complete button at y = 100 + 200 = 300. It clears race state before levelCount
		// changes, so the next activity starts with an empty enemy and fuel list and a zero score.
		next = new Sprite(50, gameOverbg.getY() + 200, nextRegion) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					System.gc();
					engine.clearUpdateHandlers();
					finish();
					carGameScene.raceHalted = false;
					CarGameScene.scene.clearChildScene();
					CarGameScene.scene.clearUpdateHandlers();

					carGameScene.enemyCar.clear();
					carGameScene.life = 0;
					carGameScene.score = 0;
					carGameScene.fuelList.clear();
					carGameScene.count = 0;

					// Levels run 1 to 4. From levels 1 to 3 this moves to the next one; after
					// level 4 the count wraps back to 1 and the main menu opens.
					if (LevelScreen.levelCount <= 3)
						LevelScreen.levelCount++;
					
					else {
						LevelScreen.levelCount = 1;	
						finish();
						Intent i = new Intent(CarPlayActivity.this,
								MainActivity.class);
						i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						return true;
					}
					
					
					// The next level starts in a new game activity.
					finish();
					Intent i = new Intent(CarPlayActivity.this,
							CarPlayActivity.class);
					i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				return true;
			}

		};


		// Third pause button at y = 480, using the main menu image. Unlike mainmenu1, it leaves
		// levelCount unchanged on the way to MainActivity.
		mainmenu = new Sprite(50, restart.getY() + 120, this.mainRegion1) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					engine.clearUpdateHandlers();
					carGameScene.raceHalted = false;
					finish();
					Intent i = new Intent(CarPlayActivity.this,
							MainActivity.class);
					i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);

				}
				return true;
			}
		};

		// Game-over restart at y = 300 + 120 = 420. It clears the enemies like restart does and
		// also resets reason to 0, then reopens this activity on the same level.
		restart1 = new Sprite(50, next.getY() + 120, this.restartRegion1) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					CarGameScene.scene.reset();

					System.gc();
					engine.clearUpdateHandlers();
					carGameScene.raceHalted = false;
					for (int i = 0; i < carGameScene.enemyCar.size(); i++) {

						carGameScene.enemyCar.get(i).setPosition(-1000, -100);
						carGameScene.enemyCar.get(i).setVelocity(0, 0);
						CarGameScene.scene.getTopLayer().removeEntity(carGameScene.enemyCar.get(i));
					}

					carGameScene.enemyCar.clear();
					carGameScene.life = 0;
					carGameScene.reason = 0;
					carGameScene.fuelList.clear();
					carGameScene.count = 0;

					finish();
					Intent i = new Intent(CarPlayActivity.this,
							CarPlayActivity.class);
					i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);

				}
				return true;
			}
		};
		// Game-over main menu at y = 540. It resets all race state and sets levelCount back to 1
		// before returning to MainActivity.
		mainmenu1 = new Sprite(50, restart1.getY() + 120, this.mainRegion1) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					engine.clearUpdateHandlers();
					carGameScene.raceHalted = false;
					CarGameScene.scene.clearChildScene();
					CarGameScene.scene.clearUpdateHandlers();
					carGameScene.enemyCar.clear();
					carGameScene.life = 0;
					carGameScene.score = 0;
					carGameScene.reason = 0;
					carGameScene.fuelList.clear();
					carGameScene.count = 0;
					LevelScreen.levelCount = 1;
					CarGameScene.scene.reset();
					finish();
					Intent i = new Intent(CarPlayActivity.this,
							MainActivity.class);
					i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				return true;
			}
		};
		// for pause
		pause = new Sprite(400, 0, this.pauseRegion) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					carGameScene.raceHalted = true;
					CarGameScene.scene3 = new Scene(2);
					CarGameScene.scene3.registerTouchArea(resume);
					CarGameScene.scene3.registerTouchArea(restart);
					CarGameScene.scene3.registerTouchArea(mainmenu);
					CarGameScene.scene3.getBottomLayer().addEntity(pauseBg);
					CarGameScene.scene3.getTopLayer().addEntity(restart);
					CarGameScene.scene3.getTopLayer().addEntity(resume);
					CarGameScene.scene3.getTopLayer().addEntity(mainmenu);
					CarGameScene.scene3.setBackgroundEnabled(false);
					CarGameScene.scene.setIgnoreUpdate(true);
					CarGameScene.scene.setChildScene(CarGameScene.scene3);

				}
				return true;
			}

		};

		// Fuel gauge: the frame at x 380 with the full, half, quarter and red bars inside it at x
		// 395, each 4 to 15 units lower than the last. The red bar starts hidden.
		FuelBox = new Sprite(CAMERA_WIDTH - 100, 100, this.fuelRegion);
		Fuel1 = new Sprite(CAMERA_WIDTH - 85, 104, this.fuelRegion1);
		Fuel2 = new Sprite(CAMERA_WIDTH - 85, 119, this.fuelRegion2);	
		Fuel3 = new Sprite(CAMERA_WIDTH - 85, 128, this.fuelRegion3);
		FuelRed = new Sprite(CAMERA_WIDTH - 85, 132, this.fuelRegion5);
		FuelRed.setVisible(false);
		// Centred horizontally: 480 / 2 - 41 = 199, 40 units above the bottom edge.
		meter = new Sprite(CAMERA_WIDTH / 2 - 41, CAMERA_HEIGHT - 40,
				this.meterTextReg);
		meter.setScale(2, 1);

		// Six bars step 20 units left and 4 units up from each other (x 176 down to 76), and their
		// colour fades from yellow (1,1,0) to red (1,0,0) as green drops 0.2 per step. All start
		// hidden.
		speed1 = new Sprite(176, CAMERA_HEIGHT - 20, this.speedRegion1);
		speed1.setColor(1, 1, 0);
		speed1.setScale(1.5f, 1);
		speed1.setVisible(false);

		speed2 = new Sprite(156, CAMERA_HEIGHT - 24, this.speedRegion2);
		speed2.setColor(1, 0.8f, 0);
		speed2.setScale(1.5f, 1);
		speed2.setVisible(false);

		speed3 = new Sprite(136, CAMERA_HEIGHT - 28, this.speedRegion3);
		speed3.setColor(1, 0.6f, 0);
		speed3.setScale(1.5f, 1);
		speed3.setVisible(false);

		speed4 = new Sprite(116, CAMERA_HEIGHT - 32, this.speedRegion4);
		speed4.setColor(1, 0.4f, 0);
		speed4.setScale(1.5f, 1);
		speed4.setVisible(false);

		speed5 = new Sprite(96, CAMERA_HEIGHT - 36, this.speedRegion5);
		speed5.setColor(1, 0.2f, 0);
		speed5.setScale(1.5f, 1);

		speed5.setVisible(false);

		speed6 = new Sprite(76, CAMERA_HEIGHT - 40, this.speedRegion6);
		speed6.setColor(1, 0, 0);
		speed6.setScale(1.5f, 1);
		speed6.setVisible(false);
		sensorManager = (SensorManager) this
				.getSystemService(SENSOR_SERVICE);//Android's SensorManager API gives access to the device's sensors.

		this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//getting the default accelerometer sensor
		// Without an accelerometer no listener is registered and accX and accY stay 0.
		// SENSOR_DELAY_UI asks for updates at the slower rate meant for user interfaces.
		if (sensor != null) {
			sensorManager.registerListener(this, this.sensor,
					SensorManager.SENSOR_DELAY_UI);
		}

		// Values 1 to 3 pick the orange, green or blue player car region; the car starts at x = sX
		// + 200, y = 600.
		if (CarStore.carSelectForPlay == 1) {
			car = new AnimatedSprite(sX + 200, CAMERA_HEIGHT - 200, carTextReg);
		}
		if (CarStore.carSelectForPlay == 2) {

			car = new AnimatedSprite(sX + 200, CAMERA_HEIGHT - 200, carTextReg11);
		}
		if (CarStore.carSelectForPlay == 3) {

			car = new AnimatedSprite(sX + 200, CAMERA_HEIGHT - 200, carTextReg12);
		}

		// Each level sets a distance target and a time limit: level 1 is 8.0 in 60 s, level 2 is
		// 12.0 in 90 s, and levels 3 and 4 are both 16.0 in 100 s.
		if (LevelScreen.levelCount == 1) {
			carGameScene.distance = 8.0f;
			carGameScene.time = 60; // second
		}
		if (LevelScreen.levelCount == 2) {
			carGameScene.distance = 12.0f;
			carGameScene.time = 90; // second
		}
		if (LevelScreen.levelCount == 3) {
			carGameScene.distance = 16.0f;
			carGameScene.time = 100; // second
		}
		if (LevelScreen.levelCount == 4) {
			carGameScene.distance = 16.0f;
			carGameScene.time = 100; // second
		}

		// Levels 1 to 4 run the same steps: empty both layers, drop scene and engine handlers,
		// child scene and touch areas, then call load with this activity only after every sprite
		// above exists. Any other levelCount skips load and returns the scene without the level
		// built.
		Scene scene ;
		if (LevelScreen.levelCount == 1) {
			CarGameScene.scene.getBottomLayer().clear();
			CarGameScene.scene.getTopLayer().clear();
			
			CarGameScene.scene.clearUpdateHandlers();
			engine.clearUpdateHandlers();
			CarGameScene.scene.clearChildScene();
			CarGameScene.scene.clearTouchAreas();
			System.gc();
			carGameScene.load(CarPlayActivity.this);
			scene = carGameScene.getScene();
						
		} else if (LevelScreen.levelCount == 2) {
			CarGameScene.scene.getBottomLayer().clear();
			CarGameScene.scene.getTopLayer().clear();
			
			CarGameScene.scene.clearUpdateHandlers();
			engine.clearUpdateHandlers();
			CarGameScene.scene.clearChildScene();
			CarGameScene.scene.clearTouchAreas();
			System.gc();
			carGameScene.load(CarPlayActivity.this);
			scene = carGameScene.getScene();
		
		} else if (LevelScreen.levelCount ==3) {
			CarGameScene.scene.getBottomLayer().clear();
			CarGameScene.scene.getTopLayer().clear();
			CarGameScene.scene.clearUpdateHandlers();
			engine.clearUpdateHandlers();
			CarGameScene.scene.clearChildScene();
			CarGameScene.scene.clearTouchAreas();
			System.gc();
			carGameScene.load(CarPlayActivity.this);
			scene = carGameScene.getScene();
			
		} else if (LevelScreen.levelCount ==4) {
			CarGameScene.scene.getBottomLayer().clear();
			CarGameScene.scene.getTopLayer().clear();
			CarGameScene.scene.clearUpdateHandlers();
			engine.clearUpdateHandlers();
			CarGameScene.scene.clearChildScene();
			CarGameScene.scene.clearTouchAreas();
			System.gc();
			carGameScene.load(CarPlayActivity.this);
			scene = carGameScene.getScene();
			
		} else {
			CarGameScene.scene.getBottomLayer().clear();
			CarGameScene.scene.getTopLayer().clear();
			engine.clearUpdateHandlers();
			CarGameScene.scene.clearChildScene();
			CarGameScene.scene.clearTouchAreas();
			System.gc();
			scene = carGameScene.getScene();
			
		}

		return scene;
	}

	/**
	 * Nothing extra runs after the engine finishes loading; the race is fully set up by
	 * onLoadScene.
	 */
	@Override
	public void onLoadComplete() {
	}

	/**
	 * Each finger lift adds one to carGameScene.speed, so three taps raise it by 3. Down and move
	 * events are still consumed by returning true.
	 */
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			carGameScene.speed++;
		}
		return true;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Locks on the activity while storing the readings. Casting to int drops the fraction toward
	 * zero: 2.7 becomes 2 and -0.9 becomes 0, so small tilts read as 0.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		synchronized (this) {
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				// Screens over 1000 pixels tall and under 1000 wide take x from values[0] and y
				// from values[1]; all other sizes swap the two axes.
				if (disheight > 1000 && diswidth < 1000) {
				accX = (int) event.values[0]; //value of accelerometer for x direction.
				accY = (int) event.values[1];   //value of accelerometer for y direction.
				} else if (disheight > 1000 && diswidth > 1000) {
					accX = (int) event.values[1];
					accY = (int) event.values[0];
				} else {
					accX = (int) event.values[1];
					accY = (int) event.values[0];
				}
				break;
			}
		}
	}

	/**
	 * Backing out abandons the race: state is cleared, levelCount returns to 1 and the level
	 * chooser opens instead of the previous screen.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		carGameScene.life = 0;
		carGameScene.score = 0;
		carGameScene.fuelList.clear();
		carGameScene.count = 0;
		LevelScreen.levelCount = 1;
		sensorManager.unregisterListener(CarPlayActivity.this);//stops listening to the default sensor

		finish();
		Intent i = new Intent(CarPlayActivity.this, LevelScreen.class);
		i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	protected void onDestroy() {
		super.onDestroy();
		// Every way out of the race ends here, so the accelerometer stops reaching it.
		sensorManager.unregisterListener(this);
	}

	/**
	 * Only the completion track is paused when the activity leaves the foreground. The null check
	 * covers a failed music load in onLoadResources.
	 */
	protected void onStop() {
		super.onStop();
		if (myMusic1 != null)
			myMusic1.pause();
	}

	/**
	 * Nothing is restarted on resume; the accelerometer stays registered from onLoadScene.
	 */
	protected void onResume() {
		super.onResume();
	}
	}
