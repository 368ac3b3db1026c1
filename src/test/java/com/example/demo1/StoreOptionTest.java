/*
 * Checks the storeOption screen: the sound image toggles the static storeOption.sound and swaps
 * its drawable, the two link buttons each start an ACTION_VIEW intent for a fixed address, the
 * plus-one button is initialised with an address and request code 0, and back starts the main
 * menu.
 */
package com.example.demo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.google.android.gms.plus.PlusOneButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import racing.car.unlimited.R;

@RunWith(RobolectricTestRunner.class)
public class StoreOptionTest {

	private storeOption options;

	@Before
	public void setUp() {
		Host.install();
		options = Host.start(storeOption.class);
	}

	@Test
	public void soundButtonTogglesTheSoundAndItsImage() {
		ImageView sound = (ImageView) options.findViewById(R.id.on);
		// The first tap turns sound off and shows sound1; the second turns it back on with sound2.
		Host.tap(sound);
		assertEquals(R.drawable.sound1, Host.resId(sound.getDrawable()));
		assertFalse(storeOption.sound);
		Host.tap(sound);
		assertEquals(R.drawable.sound2, Host.resId(sound.getDrawable()));
		assertTrue(storeOption.sound);
	}

	@Test
	public void linksOpenTheirAddresses() {
		// Each link tap queues its own intent, read back right after the tap.
		Host.tap(options.findViewById(R.id.fb));
		Intent social = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, social.getAction());
		assertEquals("https://social.example/sample.studio", social.getDataString());
		Host.tap(options.findViewById(R.id.moreapps));
		Intent moreApps = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertEquals("https://store.example/apps/developer?id=samplestudio&hl=en",
				moreApps.getDataString());
	}

	@Test
	public void plusOneIsInitialisedAndBackReturnsToTheMenu() {
		PlusOneButton plusOne = (PlusOneButton) options.findViewById(R.id.btn_plus_one);
		assertEquals("https://store.example/apps/details?id=com.example.kartgame&hl=en",
				plusOne.getUrl());
		// Request code 0 is the value the screen passes when it initialises the button.
		assertEquals(0, plusOne.getActivityRequestCode());
		Host.tap(options.findViewById(R.id.back));
		assertEquals(MainActivity.class.getName(), Host.nextStarted(options));
	}
}
