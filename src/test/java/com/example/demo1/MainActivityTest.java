/*
 * Starts the main menu and taps each of its four buttons, checking the button's label and the
 * activity it asks for next.
 */
package com.example.demo1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import racing.car.unlimited.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		Host.install();
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MainActivity main = Host.start(MainActivity.class);
		assertOpens(main, R.id.play, "Play", GameType.class);
		assertOpens(main, R.id.levels, "Levels", GameLevel.class);
		assertOpens(main, R.id.store, "Store", CarStore.class);
		assertOpens(main, R.id.options, "Options", storeOption.class);
	}

	/**
	 * The label is read from the button before the tap; the next started intent must name the
	 * given screen.
	 */
	private static void assertOpens(MainActivity main, int buttonId, String label,
			Class<? extends Activity> screen) {
		Button button = (Button) main.findViewById(buttonId);
		assertEquals(label, button.getText().toString());
		Host.tap(button);
		assertEquals(screen.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
