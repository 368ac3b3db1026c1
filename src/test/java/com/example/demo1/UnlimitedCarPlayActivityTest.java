/*
 * Drives the racing activity under Robolectric. Each test sets the static phase and car choice,
 * builds and starts the activity, lets the game run through Host, then checks the game scene's
 * fields, the HUD, the pause, completion or game-over panel and which activity starts next. Static
 * state in GameType, CarStore and the two scene classes outlives an activity, so setUp resets it
 * and every loop tears its controller down before building the next. Panels are reached through
 * the game scene's child scene, which is null while none is open.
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
import android.widget.TextView;

import java.util.HashSet;

import org.anddev.andengine.entity.layer.Layer;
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
import org.robolectric.shadows.ShadowSensor;

import racing.car.unlimited.R;

@RunWith(RobolectricTestRunner.class)
public class UnlimitedCarPlayActivityTest {

	/**
	 * Resets the statics the activity reads when it starts and changes while it runs, such as the
	 * phase and coin totals; without it a test would inherit what the one before left behind.
	 */
	@Before
	public void setUp() {
		Host.install();
		GameType.gamePhase = 1;
		CarStore.carSelectForPlay = 1;
		CarGameScene.coin = 0;
		UnlimitedCarGameScene.coin = 0;
	}

	/**
	 * The phase is set before building because the activity reads it during setup, as the
	 * per-phase limits test shows.
	 */
	private static ActivityController<UnlimitedCarPlayActivity> race(int phase) {
		GameType.gamePhase = phase;
		return Robolectric.buildActivity(UnlimitedCarPlayActivity.class).setup();
	}

	/**
	 * Null while no panel is open; the pause test relies on that to see the panel close again.
	 */
	private static Scene panel() {
		return UnlimitedCarGameScene.scene.getChildScene();
	}

	@Test
	public void eachPhaseSetsItsLimitsAndKeepsTheRoadLooping() {
		// Starting distance and seconds for each phase: phase 1 gives 8 and 60, phase 2 gives 12
		// and 90, phases 3 and 4 both give 16 and 100.
		float[][] limits = { { 8, 60 }, { 12, 90 }, { 16, 100 }, { 16, 100 } };
		for (int phase = 1; phase <= 4; phase++) {
			ActivityController<UnlimitedCarPlayActivity> controller = race(phase);
			UnlimitedCarPlayActivity race = controller.get();
			assertEquals(limits[phase - 1][0], race.carGameScene.distance, 0f);
			assertEquals((int) limits[phase - 1][1], race.carGameScene.time);
			Host.idle(4000);
			// Both road sprites staying above y 960 after a long run shows they are moved back up
			// rather than scrolling off.
			assertTrue(race.road.getY() < 960 && race.road1.getY() < 960);
			assertTrue(race.carGameScene.time < limits[phase - 1][1]);
			// Tearing down before the next build keeps one live activity at a time, since the
			// scene is reached through a static field.
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void holdingDrivesTheDistanceDownOnTheHud() {
		UnlimitedCarPlayActivity race = race(1).get();
		// Two frames pass before the touch, as in most tests here before they touch or change the
		// scene.
		Host.idle(Host.FRAME * 2);
		Host.touchRace(race, MotionEvent.ACTION_DOWN, 240, 500);
		Host.idle(2000);
		// With the screen held, count reaches 1500, the speed text reads 100KMPH and the distance
		// drops below its phase-1 start of 8.
		assertEquals(1500, race.count);
		assertEquals("100KMPH", race.speedValue.getText());
		assertTrue(race.carGameScene.distance < 8);
		// Both texts must sit on the main scene's top layer, and the seconds text is the time
		// field with SEC appended, for example 57SEC.
		Layer hud = UnlimitedCarGameScene.scene.getTopLayer();
		assertTrue(hud.contains(race.kmV) && hud.contains(race.secondV));
		assertEquals(race.carGameScene.time + "SEC", race.secondV.getText());
	}

	@Test
	public void nightFallsAfter2000UpdatesAndDayReturnsAfter4000() {
		UnlimitedCarPlayActivity race = race(2).get();
		Host.idle(Host.FRAME * 2);
		// Setting the update counter just before one frame forces the switch: at 2000, phase 2
		// turns into 3 and the fog and second background show.
		race.timeForGamePhase = 2000;
		Host.idle(Host.FRAME);
		assertEquals(3, GameType.gamePhase);
		assertTrue(race.fog.isVisible() && race.backgrdNew.isVisible());
		assertFalse(race.backgrd.isVisible());

		// At 3000 the fog goes but the phase stays 3; at 4000 the phase wraps to 1 and the first
		// background comes back.
		race.timeForGamePhase = 3000;
		Host.idle(Host.FRAME);
		assertFalse(race.fog.isVisible());
		assertEquals(3, GameType.gamePhase);

		race.timeForGamePhase = 4000;
		Host.idle(Host.FRAME);
		assertEquals(1, GameType.gamePhase);
		assertTrue(race.backgrd.isVisible());
		assertFalse(race.backgrdNew.isVisible());
	}

	@Test
	public void nextMovesToTheFollowingPhaseAndAfterTheFourthToTheMenu() {
		for (int phase = 3; phase <= 4; phase++) {
			ActivityController<UnlimitedCarPlayActivity> controller = race(phase);
			UnlimitedCarPlayActivity race = controller.get();
			// A distance of 0.1 lets one second of holding finish the phase, so the completion
			// panel is open before the tap.
			race.carGameScene.distance = 0.1f;
			Host.idle(Host.FRAME * 2);
			Host.touchRace(race, MotionEvent.ACTION_DOWN, 240, 500);
			Host.idle(1000);
			assertTrue(panel().getBottomLayer().contains(race.levelComplete));

			// The tap at 240,350 is the next button: phase 3 moves to 4 and starts the race again,
			// while phase 4 wraps to 1 and opens MainActivity.
			Host.tapRace(race, 240, 350);
			assertEquals(phase == 3 ? 4 : 1, GameType.gamePhase);
			assertEquals(phase == 3 ? UnlimitedCarPlayActivity.class.getName()
					: MainActivity.class.getName(), Host.nextStarted(race));
			// No further activity may follow the one checked just above.
			assertNull(Host.nextStarted(race));
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void completedPhaseRestartsFromPhaseOneOrGoesToTheMenu() {
		for (int button = 1; button <= 2; button++) {
			ActivityController<UnlimitedCarPlayActivity> controller = race(2);
			UnlimitedCarPlayActivity race = controller.get();
			race.carGameScene.distance = 0.1f;
			Host.idle(1500);
			// Button 1 lands at y 470 and button 2 at y 590; both reset the phase to 1, the first
			// restarting the race and the second opening MainActivity.
			Host.tapRace(race, 240, 350 + 120 * button);
			assertEquals(1, GameType.gamePhase);
			assertEquals(button == 1 ? UnlimitedCarPlayActivity.class.getName()
					: MainActivity.class.getName(), Host.nextStarted(race));
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void hitsEmptyTankOrTimeUpEndTheRace() {
		// Reason 1 is a crash with life set to 2, reason 2 an empty tank from consume 39, reason 3
		// time running out from 1 second; the game-over tile index must be the reason minus 1.
		for (int reason = 1; reason <= 3; reason++) {
			ActivityController<UnlimitedCarPlayActivity> controller = race(1);
			UnlimitedCarPlayActivity race = controller.get();
			UnlimitedCarGameScene game = race.carGameScene;
			if (reason == 1) {
				game.life = 2;
				game.enemyCar.add(new AnimatedSprite(race.car.getX(), race.car.getY(),
						race.carTextReg1));
			} else if (reason == 2) {
				game.consume = 39;
			} else {
				game.time = 1;
			}
			// 110 frames give every case time to end before the panel is checked.
			Host.idle(Host.FRAME * 110);
			assertEquals(reason, game.reason);
			assertTrue(panel().getBottomLayer().contains(race.gameOverbg));
			assertEquals(reason - 1, race.overreason.getCurrentTileIndex());
			// The tap lands at y 370 for reasons 1 and 2, which restarts the race, and at y 490
			// for reason 3, which opens MainActivity.
			Host.tapRace(race, 240, reason == 3 ? 490 : 370);
			assertEquals(reason == 3 ? MainActivity.class.getName()
					: UnlimitedCarPlayActivity.class.getName(), Host.nextStarted(race));
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void aFuelCanFillsTheWholeGauge() {
		UnlimitedCarPlayActivity race = race(1).get();
		Host.idle(Host.FRAME * 2);
		// Consume 25 with two gauge pieces hidden; a fuel can placed on the car must reset consume
		// to 0 and show all three pieces.
		race.carGameScene.consume = 25;
		race.Fuel1.setVisible(false);
		race.Fuel2.setVisible(false);
		race.carGameScene.fuelList.add(new Sprite(race.car.getX(), race.car.getY(),
				race.fuelRegion4));
		Host.idle(Host.FRAME);
		assertEquals(0, race.carGameScene.consume);
		assertTrue(race.Fuel1.isVisible() && race.Fuel2.isVisible() && race.Fuel3.isVisible());
	}

	@Test
	public void aHitPlaysOutOnTheEngineClockWithoutStallingIt() {
		UnlimitedCarPlayActivity race = race(1).get();
		Host.idle(Host.FRAME * 5);
		Host.touchRace(race, MotionEvent.ACTION_DOWN, 240, 500);
		// An enemy car placed on the player's car makes the next frame register a hit.
		race.carGameScene.enemyCar.add(new AnimatedSprite(race.car.getX(), race.car.getY(),
				race.carTextReg1));
		long start = System.nanoTime();
		Host.idle(Host.FRAME);
		// The hit frame must take under 150 ms, so the crash effect may not block the update; it
		// costs one life and starts the crash sound.
		assertTrue(System.nanoTime() - start < 150_000_000L);
		assertEquals(1, race.carGameScene.life);
		assertTrue(race.myMusic.isPlaying());

		// After another 250 the sound has stopped, the skid is hidden and the car is blinking.
		Host.idle(250);
		assertFalse(race.myMusic.isPlaying());
		assertFalse(race.skid.isVisible());
		assertTrue(race.carGameScene.inblinkingStage);
	}

	@Test
	public void theFirstCoinPatternPlacesEachCoinOnce() {
		UnlimitedCarGameScene game = race(1).get().carGameScene;
		// Host.firstChoice fixes the random source so coinPlacement takes its first pattern; that
		// pattern must give 39 coins, and the set size shows none is added twice.
		game.random = Host.firstChoice();
		game.coinPlacement();
		assertEquals(39, game.coinList.size());
		assertEquals(39, new HashSet<AnimatedSprite>(game.coinList).size());
	}

	@Test
	public void leavingByAPanelButtonStopsTheTilt() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added before the activity starts, so the activity has a sensor to
		// register for.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<UnlimitedCarPlayActivity> controller = race(1);
		UnlimitedCarPlayActivity race = controller.get();
		assertTrue(shadowOf(sensors).hasListener(race));
		Host.idle(Host.FRAME * 5);
		// The tap at 420,30 opens the pause panel and 240,410 is its button that starts the race
		// anew; after teardown the activity must no longer be listening.
		Host.tapRace(race, 420, 30);
		Host.tapRace(race, 240, 410);
		controller.pause().stop().destroy();
		assertFalse(shadowOf(sensors).hasListener(race));
	}

	@Test
	public void pauseFreezesTheRaceUntilResumed() {
		UnlimitedCarPlayActivity race = race(1).get();
		Host.idle(Host.FRAME * 5);
		Host.tapRace(race, 420, 30);
		assertNotNull(panel());
		// The counter does not change over a second while paused; the tap at 240,290 resumes,
		// which closes the panel and lets the count grow.
		int frames = race.timeForGamePhase;
		Host.idle(1000);
		assertEquals(frames, race.timeForGamePhase);
		Host.tapRace(race, 240, 290);
		assertNull(panel());
		Host.idle(Host.FRAME * 5);
		assertTrue(race.timeForGamePhase > frames);
		Host.tapRace(race, 420, 30);
		Host.tapRace(race, 240, 410);
		assertEquals(UnlimitedCarPlayActivity.class.getName(), Host.nextStarted(race));
	}

	@Test
	public void coinsWonHereCountInTheStoreAndBackReturnsToTheModeChoice() {
		UnlimitedCarPlayActivity race = race(3).get();
		Host.idle(Host.FRAME * 2);
		// A coin on the car adds 5 to the static coin total during phase 3.
		race.carGameScene.coinList.add(new AnimatedSprite(race.car.getX(), race.car.getY(),
				race.coinRegion));
		Host.idle(Host.FRAME);
		assertEquals(5, UnlimitedCarGameScene.coin);

		// Back opens GameType and resets the phase to 1; the store then shows the 5 coins in its
		// coins text.
		race.onBackPressed();
		assertEquals(GameType.class.getName(), Host.nextStarted(race));
		assertEquals(1, GameType.gamePhase);

		CarStore store = Host.start(CarStore.class);
		assertEquals("5", ((TextView) store.findViewById(R.id.coins)).getText().toString());
	}
}
