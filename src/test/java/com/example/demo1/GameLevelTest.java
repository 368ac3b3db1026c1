/*
 * Checks the GameLevel picker: swipes on its full layout and arrow taps move the static
 * buttonClick between levels 1 and 4, showing each level's open or locked background and hiding an
 * arrow at its end. A locked level takes no click; an open one starts a race whose finish stores
 * the next level as open in the "Level" preferences.
 */
package com.example.demo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import racing.car.unlimited.R;

@RunWith(RobolectricTestRunner.class)
public class GameLevelTest {

	private SharedPreferences levels;
	private GameLevel picker;
	private View level;

	@Before
	public void setUp() {
		Host.install();
		// As in a new process, where LevelScreen has not been opened.
		LevelScreen.sharedPreference = null;
		levels = RuntimeEnvironment.getApplication().getSharedPreferences("Level",
				Context.MODE_PRIVATE);
		// Level 2 open and level 3 locked; commit writes before the picker reads them.
		levels.edit().putString("Level2", "1").putString("Level3", "0").commit();
		picker = Host.start(GameLevel.class);
		level = picker.findViewById(R.id.btn1);
	}

	/**
	 * A horizontal drag of down, move and up events 20 ms apart, a quarter of the way down the
	 * layout.
	 */
	private void swipe(float fromX, float toX) {
		View layout = picker.findViewById(R.id.fullLayout);
		long down = SystemClock.uptimeMillis();
		float y = layout.getHeight() / 4f;
		float[] xs = { fromX, (fromX + toX) / 2, toX };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) {
			MotionEvent event = MotionEvent.obtain(down, down + 20 * i, actions[i], xs[i], y, 0);
			layout.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	@Test
	public void swipesAndArrowsStepThroughOpenAndLockedLevels() {
		// A right-to-left drag of 200 px moves on to level 2, which is open.
		swipe(250, 50);
		assertEquals(2, GameLevel.buttonClick);
		assertEquals(R.drawable.snow, Host.resId(level.getBackground()));
		assertTrue(level.isClickable());

		Host.tap(picker.findViewById(R.id.right));
		assertEquals(3, GameLevel.buttonClick);
		assertEquals(R.drawable.city_lock, Host.resId(level.getBackground()));
		assertFalse(level.isClickable());
		// Tapping the locked city level starts nothing.
		Host.tap(level);
		assertNull(Host.nextStarted(picker));

		Host.tap(picker.findViewById(R.id.right));
		Host.tap(picker.findViewById(R.id.right));
		assertEquals(4, GameLevel.buttonClick);
		assertEquals(View.INVISIBLE, picker.findViewById(R.id.right).getVisibility());

		// Two left-to-right drags and one left arrow tap step back from 4 to 1, where the left
		// arrow hides.
		swipe(50, 250);
		swipe(50, 250);
		Host.tap(picker.findViewById(R.id.left));
		assertEquals(1, GameLevel.buttonClick);
		assertEquals(R.drawable.desert, Host.resId(level.getBackground()));
		assertEquals(View.INVISIBLE, picker.findViewById(R.id.left).getVisibility());
	}

	@Test
	public void theChosenLevelIsRacedAndItsFinishUnlocksTheNext() {
		swipe(250, 50);
		Host.tap(level);
		// follow builds the race the picker asked for; it runs level 2 with its 12 distance.
		CarPlayActivity race = (CarPlayActivity) Host.follow(picker);
		assertEquals(2, LevelScreen.levelCount);
		assertEquals(12f, race.carGameScene.distance, 0f);

		// A short distance completes the level, shows the panel and stores Level3 as "1".
		race.carGameScene.distance = 0.1f;
		Host.idle(1500);
		assertNotNull(CarGameScene.scene.getChildScene());
		assertEquals("1", levels.getString("Level3", "0"));
	}
}
