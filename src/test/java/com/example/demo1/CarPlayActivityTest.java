/*
 * Drives CarPlayActivity under Robolectric through whole races: per-level settings, touch
 * acceleration, tilt steering, pickups and hits, fuel stages, level completion, game over, pause
 * and back. A race moves only while Host.idle lets the main looper run, so each test advances time
 * in frames or milliseconds before checking. Static fields on LevelScreen, CarStore and
 * CarGameScene carry state between activities and between tests, so setUp resets them and race()
 * sets the level before the activity is built. Buttons on a race's panel are hit by tapping camera
 * coordinates through Host.tapRace.
 */
package com.example.demo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import java.util.HashSet;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CarPlayActivityTest {

	/**
	 * Static fields outlive each activity and each test in the same JVM, so level 1, car 1 and
	 * zero coins are restored first.
	 */
	@Before
	public void setUp() {
		Host.install();
		LevelScreen.levelCount = 1;
		CarStore.carSelectForPlay = 1;
		CarGameScene.coin = 0;
	}

	/**
	 * The level is set before setup() so the race created during onCreate is built for it.
	 */
	private static ActivityController<CarPlayActivity> race(int level) {
		LevelScreen.levelCount = level;
		return Robolectric.buildActivity(CarPlayActivity.class).setup();
	}

	/**
	 * The scene's child scene is the overlay panel, and it is null while none is shown, as the
	 * resume check shows.
	 */
	private static Scene panel() {
		return CarGameScene.scene.getChildScene();
	}

	@Test
	public void eachLevelSetsItsDistanceTimeAndFog() {
		// One row per level 1 to 4 holding its distance and time in seconds; levels 3 and 4 share
		// the same limits.
		float[][] limits = { { 8, 60 }, { 12, 90 }, { 16, 100 }, { 16, 100 } };
		for (int level = 1; level <= 4; level++) {
			ActivityController<CarPlayActivity> controller = race(level);
			CarPlayActivity race = controller.get();
			assertEquals(limits[level - 1][0], race.carGameScene.distance, 0f);
			assertEquals((int) limits[level - 1][1], race.carGameScene.time);
			// Fog is checked only after a few frames have run.
			Host.idle(Host.FRAME * 3);
			boolean foggy = level >= 3;
			assertEquals(foggy, race.fog != null && CarGameScene.scene.getTopLayer().contains(race.fog));
			// slowText gets a downward velocity only in the foggy levels 3 and 4.
			assertEquals(foggy, race.slowText.getVelocityY() > 0);
			// Each race is torn down before the next level's activity is built.
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void holdingSpeedsUpAndTheHudFollows() {
		CarPlayActivity race = race(1).get();
		Host.idle(Host.FRAME * 2);
		// A held touch at the lower middle of the camera speeds up: after one second count is
		// 1500, the HUD reads 100KMPH, the top bar speed6 shows and the road moves at count as its
		// vertical velocity.
		Host.touchRace(race, MotionEvent.ACTION_DOWN, 240, 500);
		Host.idle(1000);
		assertEquals(1500, race.count);
		assertEquals("100KMPH", race.speedValue.getText());
		assertTrue(race.speed6.isVisible());
		assertEquals(1500, race.road.getVelocityY(), 0f);
		assertEquals(race.carGameScene.score + "", race.score.getText());
		assertEquals(race.carGameScene.time + "SEC", race.secondV.getText());
		assertTrue(race.kmV.getText().endsWith("KM"));

		// Letting go slows the car back down: two seconds later count is 700, the HUD reads 20KMPH
		// and even speed1 is hidden.
		Host.touchRace(race, MotionEvent.ACTION_UP, 240, 500);
		Host.idle(2000);
		assertEquals(700, race.count);
		assertEquals("20KMPH", race.speedValue.getText());
		assertFalse(race.speed1.isVisible());
	}

	@Test
	public void tiltSteersTheCarWithinTheRoadUntilTheRaceIsLeft() {
		// The shadow sensor manager has no accelerometer unless one is added, so the race would
		// have nothing to listen to.
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ActivityController<CarPlayActivity> controller = race(1);
		CarPlayActivity race = controller.get();
		// The right stop for the car's x: camera width minus car width minus 40.
		float right = race.CAMERA_WIDTH - race.car.getWidth() - 40;

		// A negative x reading tilts the car right until it rests at that stop; the positive
		// reading below sends it left to x 30.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { -6, 0, 9 }).build());
		Host.idle(1000);
		assertEquals(right, race.car.getX(), 0f);

		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 6, 0, 9 }).build());
		Host.idle(1000);
		assertEquals(30, race.car.getX(), 0f);

		// Pause, then restart: the system destroys the finished race.
		Host.tapRace(race, 420, 30);
		Host.tapRace(race, 240, 410);
		controller.pause().stop().destroy();
		// Destroying the activity must also unregister it from the sensor manager.
		assertFalse(shadowOf(sensors).hasListener(race));
	}

	@Test
	public void pickupsAndTrafficMeetTheCar() {
		CarPlayActivity race = race(1).get();
		CarGameScene game = race.carGameScene;
		Host.idle(Host.FRAME * 5);

		// With consume at 25 and two fuel bars hidden, a fuel can placed on the car resets consume
		// to 0 and shows all three bars, while a coin on the car adds 5 to the static coin total.
		game.consume = 25;
		race.Fuel1.setVisible(false);
		race.Fuel2.setVisible(false);
		game.fuelList.add(new Sprite(race.car.getX(), race.car.getY(), race.fuelRegion4));
		game.coinList.add(new AnimatedSprite(race.car.getX(), race.car.getY(), race.coinRegion));
		Host.idle(Host.FRAME);
		assertEquals(0, game.consume);
		assertTrue(race.Fuel1.isVisible() && race.Fuel2.isVisible() && race.Fuel3.isVisible());
		assertEquals(5, CarGameScene.coin);
		assertEquals(" 5", race.coinTotal.getText());

		// Traffic placed on the car costs one life, leaving life at 1 with life1 hidden and life2
		// still shown.
		game.enemyCar.add(new AnimatedSprite(race.car.getX(), race.car.getY(), race.carTextReg1));
		Host.idle(Host.FRAME);
		assertEquals(1, game.life);
		assertFalse(race.life1.isVisible());
		assertTrue(race.life2.isVisible());

		// A hit is followed by 100 updates in which traffic costs no life.
		game.enemyCar.add(new AnimatedSprite(race.car.getX(), race.car.getY(), race.carTextReg1));
		Host.idle(Host.FRAME);
		assertEquals(1, game.life);
	}

	@Test
	public void aHitPlaysOutOnTheEngineClockWithoutStallingIt() {
		CarPlayActivity race = race(1).get();
		Host.idle(Host.FRAME * 5);
		Host.touchRace(race, MotionEvent.ACTION_DOWN, 240, 500);
		race.carGameScene.enemyCar.add(new AnimatedSprite(race.car.getX(), race.car.getY(),
				race.carTextReg1));
		// The hit's frame must finish within 150 ms of wall time, so the crash sound and effects
		// may not block the main thread.
		long start = System.nanoTime();
		Host.idle(Host.FRAME);
		assertTrue(System.nanoTime() - start < 150_000_000L);
		assertEquals(1, race.carGameScene.life);
		assertTrue(race.myMusic.isPlaying());

		// 250 ms of engine time later the crash sound has stopped, the skid is hidden and the car
		// is blinking.
		Host.idle(250);
		assertFalse(race.myMusic.isPlaying());
		assertFalse(race.skid.isVisible());
		assertTrue(race.carGameScene.inblinkingStage);
	}

	@Test
	public void theFirstCoinPatternPlacesEachCoinOnce() {
		CarGameScene game = race(1).get().carGameScene;
		// firstChoice makes every nextInt return 0, so the first coin pattern is laid out; equal
		// list and set sizes of 39 mean no sprite was added twice.
		game.random = Host.firstChoice();
		game.coinPlacement();
		assertEquals(39, game.coinList.size());
		assertEquals(39, new HashSet<AnimatedSprite>(game.coinList).size());
	}

	@Test
	public void theFuelGaugeEmptiesInStages() {
		CarPlayActivity race = race(1).get();
		CarGameScene game = race.carGameScene;
		Sprite[] bars = { race.Fuel1, race.Fuel2, race.Fuel3 };
		for (int stage = 0; stage < 3; stage++) {
			// Three more every 100 updates take the tank past 10, 20 and 30 in turn.
			game.consume = 9 + 10 * stage;
			Host.idle(Host.FRAME * 101);
			for (int bar = 0; bar < 3; bar++) {
				assertEquals(bar > stage, bars[bar].isVisible());
			}
		}
		assertTrue(race.FuelRed.isVisible());
	}

	@Test
	public void reachingTheDistanceCompletesTheLevel() {
		for (int button = 0; button < 3; button++) {
			ActivityController<CarPlayActivity> controller = race(1);
			CarPlayActivity race = controller.get();
			// A distance of 0.1 is covered within one second of holding, so the level completes
			// quickly.
			race.carGameScene.distance = 0.1f;
			Host.idle(Host.FRAME * 2);
			Host.touchRace(race, MotionEvent.ACTION_DOWN, 240, 500);
			Host.idle(1000);
			// On completion the scene stops updating, the completion panel is shown and the
			// "Level" preferences store "1" under Level2.
			assertTrue(CarGameScene.scene.isIgnoreUpdate());
			assertTrue(panel().getBottomLayer().contains(race.levelComplete));
			assertEquals("1", race.getSharedPreferences("Level", 0).getString("Level2", "0"));

			// next, restart and menu lie one under the other on the panel.
			Host.tapRace(race, 240, 350 + 120 * button);
			String[] next = { CarPlayActivity.class.getName(), CarPlayActivity.class.getName(),
					MainActivity.class.getName() };
			assertEquals(next[button], Host.nextStarted(race));
			assertEquals(button == 0 ? 2 : 1, LevelScreen.levelCount);
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void nextAfterTheLastLevelOpensOnlyTheMenu() {
		CarPlayActivity race = race(4).get();
		// On the last level, 1500 ms without any touch is enough to cover the short distance.
		race.carGameScene.distance = 0.1f;
		Host.idle(1500);
		Host.tapRace(race, 240, 350);
		// Next after level 4 starts only the menu, with no second activity queued, and sets the
		// level back to 1.
		assertEquals(MainActivity.class.getName(), Host.nextStarted(race));
		assertNull(Host.nextStarted(race));
		assertEquals(1, LevelScreen.levelCount);
	}

	@Test
	public void threeHitsEmptyTankOrTimeUpEndTheRace() {
		// Reason 1 is three hits, 2 an empty tank and 3 time running out; the game-over sign shows
		// tile reason minus 1.
		for (int reason = 1; reason <= 3; reason++) {
			ActivityController<CarPlayActivity> controller = race(1);
			CarPlayActivity race = controller.get();
			CarGameScene game = race.carGameScene;
			if (reason == 1) {
				for (int hit = 0; hit < 3; hit++) {
					game.enemyCar.add(new AnimatedSprite(race.car.getX(), race.car.getY(),
							race.carTextReg1));
					// 105 frames per hit outlast the 100 updates without damage, so every one of
					// the three hits counts.
					Host.idle(Host.FRAME * 105);
				}
			} else if (reason == 2) {
				// Starting at 39, the next step of consumption ends the race for lack of fuel.
				game.consume = 39;
				Host.idle(Host.FRAME * 110);
			} else {
				// One second left runs out within 110 frames.
				game.time = 1;
				Host.idle(Host.FRAME * 110);
			}
			assertEquals(reason, game.reason);
			assertTrue(panel().getBottomLayer().contains(race.gameOverbg));
			assertEquals(reason - 1, race.overreason.getCurrentTileIndex());

			// restart, then menu, under the game-over panel.
			Host.tapRace(race, 240, reason == 3 ? 490 : 370);
			assertEquals(reason == 3 ? MainActivity.class.getName()
					: CarPlayActivity.class.getName(), Host.nextStarted(race));
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void pauseFreezesTheRaceUntilResumed() {
		CarPlayActivity race = race(1).get();
		Host.idle(Host.FRAME * 5);
		// The pause button sits at the top right of the camera; while the panel is up the road
		// keeps its y for a whole second.
		Host.tapRace(race, 420, 30);
		assertNotNull(panel());
		float roadY = race.road.getY();
		Host.idle(1000);
		assertEquals(roadY, race.road.getY(), 0f);

		// Resume at y 290 removes the panel and the road moves again.
		Host.tapRace(race, 240, 290);
		assertNull(panel());
		Host.idle(Host.FRAME * 5);
		assertTrue(race.road.getY() > roadY);

		Host.tapRace(race, 420, 30);
		// Menu on the pause panel, at y 530, opens the main menu.
		Host.tapRace(race, 240, 530);
		assertEquals(MainActivity.class.getName(), Host.nextStarted(race));
	}

	@Test
	public void backReturnsToTheLevelScreen() {
		CarPlayActivity race = race(3).get();
		// Back leaves a level-3 race for the level screen and resets the level to 1.
		race.onBackPressed();
		assertEquals(LevelScreen.class.getName(), Host.nextStarted(race));
		assertEquals(1, LevelScreen.levelCount);
	}
}
