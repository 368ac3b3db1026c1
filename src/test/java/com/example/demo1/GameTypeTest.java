/*
 * Checks GameType's two choices and back: track records the limited mode and opens the level
 * screen, unlimited records the unlimited mode, starts the unlimited race and finishes the
 * chooser, and back starts the menu and finishes. gameType is cleared first so each value must
 * come from the tap.
 */
package com.example.demo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import racing.car.unlimited.R;

@RunWith(RobolectricTestRunner.class)
public class GameTypeTest {

	@Before
	public void setUp() {
		Host.install();
		GameType.gameType = null;
	}

	@Test
	public void trackOpensTheLevelScreenInTheLimitedMode() {
		GameType screen = Host.start(GameType.class);
		Host.tap(screen.findViewById(R.id.playOnTrack));
		assertEquals(Constants.LIMITED_GAME, GameType.gameType);
		assertEquals(LevelScreen.class.getName(), Host.nextStarted(screen));
	}

	@Test
	public void unlimitedOpensTheUnlimitedRaceAndLeavesTheChoice() {
		GameType screen = Host.start(GameType.class);
		Host.tap(screen.findViewById(R.id.playUnlimited));
		assertEquals(Constants.UNLIMITED_GAME, GameType.gameType);
		assertEquals(UnlimitedCarPlayActivity.class.getName(), Host.nextStarted(screen));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backReturnsToTheMenu() {
		GameType screen = Host.start(GameType.class);
		screen.onBackPressed();
		assertEquals(MainActivity.class.getName(), Host.nextStarted(screen));
		assertTrue(screen.isFinishing());
	}
}
