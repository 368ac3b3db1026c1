/*
 * Checks LevelScreen's ViewPager of four LevelFragment pages: the arrows move the pager and hide
 * at either end, each page shows an open or locked image from the "Level" preferences, an open
 * page starts the race on its level, a locked one only shows a toast, and resuming replaces the
 * static music player.
 */
package com.example.demo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import racing.car.unlimited.R;

@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest {

	private LevelScreen screen;
	private ViewPager pager;

	@Before
	public void setUp() {
		Host.install();
		// Level 2 open and level 3 locked before the screen reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("Level", Context.MODE_PRIVATE)
				.edit().putString("Level2", "1").putString("Level3", "0").commit();
		screen = Host.start(LevelScreen.class);
		pager = (ViewPager) screen.findViewById(R.id.levelPager);
	}

	/**
	 * Looks up a page's fragment by the "android:switcher:<pager id>:<position>" tag the pager
	 * gives it; the page must already have been created.
	 */
	private ImageView page(int position) {
		LevelFragment fragment = (LevelFragment) screen.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.levelPager + ":" + position);
		return (ImageView) fragment.getView().findViewById(R.id.imageSingle);
	}

	@Test
	public void arrowsMoveThePagerAndHideAtTheEnds() {
		View left = screen.findViewById(R.id.left), right = screen.findViewById(R.id.right);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(View.INVISIBLE, left.getVisibility());
		Host.tap(right);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, left.getVisibility());
		Host.tap(right);
		Host.tap(right);
		assertEquals(3, pager.getCurrentItem());
		assertEquals(View.INVISIBLE, right.getVisibility());
		// The static level tracks the page: page 3 means level 4.
		assertEquals(4, LevelScreen.levelCount);
		Host.tap(left);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(View.VISIBLE, right.getVisibility());
	}

	@Test
	public void pagesShowTheirOpenOrLockedImage() {
		int[] expected = { R.drawable.desert, R.drawable.snow, R.drawable.city_lock,
				R.drawable.hills_lock };
		for (int position = 0; position < 4; position++) {
			pager.setCurrentItem(position);
			// Lets the pager create and attach the page before it is read.
			Host.idle(0);
			assertEquals(expected[position], Host.resId(page(position).getDrawable()));
		}
	}

	@Test
	public void anOpenPageStartsTheRaceOnItsLevel() {
		Host.tap(screen.findViewById(R.id.right));
		Host.tap(page(1));
		assertEquals(CarPlayActivity.class.getName(), Host.nextStarted(screen));
		assertEquals(2, LevelScreen.levelCount);
	}

	@Test
	public void comingBackStartsNewMusicAndReleasesTheOld() {
		ActivityController<LevelScreen> controller = Robolectric.buildActivity(LevelScreen.class)
				.setup();
		MediaPlayer music = LevelScreen.media;
		controller.pause().resume();
		// Pause then resume releases the old player, which ends, and starts a new one in
		// LevelScreen.media.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(LevelScreen.media).getState());
	}

	@Test
	public void aLockedPageSaysSoAndStartsNothing() {
		pager.setCurrentItem(2);
		Host.idle(0);
		Host.tap(page(2));
		// The locked page shows the "locked" toast and starts no activity.
		assertEquals("locked", ShadowToast.getTextOfLatestToast());
		assertNull(Host.nextStarted(screen));
	}
}
