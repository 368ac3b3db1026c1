/*
 * Exercises CarStore: the arrows cycle through three cars, buying spends coins from both game
 * modes' totals and is kept in the "car_raceing_game" preferences, and selecting a bought car
 * decides which car a race uses. newProcess puts the static arrays and coin counts back as a fresh
 * process has them, so the tests can show that ownership and spent coins survive only through
 * preferences.
 */
package com.example.demo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import racing.car.unlimited.R;

@RunWith(RobolectricTestRunner.class)
public class CarStoreTest {

	@Before
	public void setUp() {
		Host.install();
		newProcess();
	}

	/** The store's static state as a new process has it; only the preferences outlive it. */
	private static void newProcess() {
		CarStore.countCarIndex = 1;
		CarStore.carSelectForPlay = 1;
		CarStore.arrClickable = new boolean[] { false, false, false };
		CarStore.arrSelectImageforPlay = new int[] { 0, R.drawable.unlock2, R.drawable.unlock };
		CarStore.arrBuyLock = new int[] { 0, R.drawable.buy, R.drawable.buy };
		CarGameScene.coin = 0;
		UnlimitedCarGameScene.coin = 0;
	}

	/**
	 * The drawable resource the image view with the given id was set from.
	 */
	private static int image(CarStore store, int id) {
		return Host.resId(((ImageView) store.findViewById(id)).getDrawable());
	}

	@Test
	public void arrowsStepThroughTheThreeCars() {
		CarStore store = Host.start(CarStore.class);
		// Three right taps from car 1 show green, blue and then main1 again, so the index wraps
		// back to 1.
		int[] cars = { R.drawable.maingreennew, R.drawable.mainbluenew, R.drawable.main1new };
		for (int car : cars) {
			Host.tap(store.findViewById(R.id.right));
			assertEquals(car, image(store, R.id.car));
		}
		assertEquals(1, CarStore.countCarIndex);
	}

	@Test
	public void boughtCarIsKeptSelectedAndRaced() {
		// The store shows both modes' coins as one sum: 700 plus 800 gives 1500.
		CarGameScene.coin = 700;
		UnlimitedCarGameScene.coin = 800;
		ActivityController<CarStore> controller = Robolectric.buildActivity(CarStore.class).setup();
		CarStore store = controller.get();
		TextView coins = (TextView) store.findViewById(R.id.coins);
		assertEquals("1500", coins.getText().toString());

		// Buying the second car spends 1000 of the 1500 and stores "1" under car1.
		Host.tap(store.findViewById(R.id.right));
		Host.tap(store.findViewById(R.id.buy));
		assertEquals("500", coins.getText().toString());
		assertEquals("1", RuntimeEnvironment.getApplication()
				.getSharedPreferences("car_raceing_game", Context.MODE_PRIVATE).getString("car1", "0"));
		// A bought car's button turns into select, and tapping it makes that car the one raced and
		// shows animCar.
		assertEquals(R.drawable.select, image(store, R.id.prchase));
		Host.tap(store.findViewById(R.id.prchase));
		assertEquals(2, CarStore.carSelectForPlay);
		assertEquals(View.VISIBLE, store.findViewById(R.id.animCar).getVisibility());
		controller.pause().stop().destroy();

		// The coins spent stay spent when the store opens again.
		CarStore again = Host.start(CarStore.class);
		assertEquals("500", ((TextView) again.findViewById(R.id.coins)).getText().toString());

		// In a fresh process the bought car's buy button is no longer clickable, its state
		// restored from preferences, and it can still be selected.
		newProcess();
		CarStore reopened = Host.start(CarStore.class);
		Host.tap(reopened.findViewById(R.id.right));
		assertFalse(reopened.findViewById(R.id.buy).isClickable());
		Host.tap(reopened.findViewById(R.id.prchase));
		assertEquals(2, CarStore.carSelectForPlay);

		CarPlayActivity race = Host.start(CarPlayActivity.class);
		// The race then builds its car from carTextReg11, the texture for car 2.
		assertEquals(race.carTextReg11.getTileWidth(), race.car.getWidth(), 0f);
	}

	@Test
	public void theFirstCarCanBeChosenAgainAfterTheFirstBuy() {
		// 2000 coins are enough for the third car; one more right tap wraps to car 1, which can be
		// selected again.
		UnlimitedCarGameScene.coin = 2000;
		CarStore store = Host.start(CarStore.class);
		Host.tap(store.findViewById(R.id.right));
		Host.tap(store.findViewById(R.id.right));
		Host.tap(store.findViewById(R.id.buy));
		Host.tap(store.findViewById(R.id.prchase));
		assertEquals(3, CarStore.carSelectForPlay);

		Host.tap(store.findViewById(R.id.right));
		Host.tap(store.findViewById(R.id.prchase));
		assertEquals(1, CarStore.carSelectForPlay);
	}

	@Test
	public void tooFewCoinsShowTheDialogAndBuyNothing() {
		// 1500 coins are too few for the third car: a dialog opens, the coins stay at 1500 and
		// select stays unclickable.
		CarGameScene.coin = 1500;
		CarStore store = Host.start(CarStore.class);
		Host.tap(store.findViewById(R.id.right));
		Host.tap(store.findViewById(R.id.right));
		assertNull(ShadowDialog.getLatestDialog());
		Host.tap(store.findViewById(R.id.buy));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("1500", ((TextView) store.findViewById(R.id.coins)).getText().toString());
		assertFalse(store.findViewById(R.id.prchase).isClickable());
	}
}
