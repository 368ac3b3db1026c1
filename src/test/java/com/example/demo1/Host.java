package com.example.demo1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the Android host gives the app under Robolectric, and a player's taps on it. */
final class Host {

	/** One engine update of a race, at about 60 a second. */
	static final long FRAME = 1000 / 60;

	private Host() {
	}

	/** Media info for every sound the app opens, as a device's media framework would give. */
	static void install() {
		// Every sound gets a duration of 1000 ms and no preparation delay, so the app's players
		// can be opened and started.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static <T extends Activity> T start(Class<T> activityClass) {
		return Robolectric.buildActivity(activityClass).setup().get();
	}

	/** Starts the activity that the given one asked for last, as the system would. */
	static Activity follow(Activity from) {
		// getNextStartedActivity takes the intent off the queue, so follow and nextStarted each
		// consume the intent they read.
		Intent next = shadowOf(from).getNextStartedActivity();
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				activityClass(next), next);
		return controller.setup().get();
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// A class name that does not resolve fails the test as an AssertionError.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The drawable resource that an image or background was made from. */
	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/** The class name of the activity that the given one asked for last, or null. */
	static String nextStarted(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/** A finger down and up on the middle of the view; a view that is not clickable takes no click. */
	static void tap(View view) {
		// Coordinates are in the view's own pixels. idle(0) runs the click that the view posts
		// after the up event.
		touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
		touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
		idle(0);
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A touch on a race's screen at a point of its 480x800 camera. */
	static void touchRace(Activity race, int action, float cameraX, float cameraY) {
		View view = ((ViewGroup) race.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera coordinates to view pixels: on a 960x1600 view, camera point (240, 500)
		// becomes (480, 1000).
		touch(view, action, cameraX * view.getWidth() / 480, cameraY * view.getHeight() / 800);
	}

	/** A tap on a race's screen, such as on one of its panel's buttons. */
	static void tapRace(Activity race, float cameraX, float cameraY) {
		touchRace(race, MotionEvent.ACTION_DOWN, cameraX, cameraY);
		touchRace(race, MotionEvent.ACTION_UP, cameraX, cameraY);
	}

	/** A random source that always takes the first choice, such as a race's first coin pattern. */
	static Random firstChoice() {
		// Only nextInt(int) is fixed at 0; other methods still draw at random.
		return new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
	}

	/** Lets the main looper run for the given time: posted clicks, and engine frames in a race. */
	static void idle(long millis) {
		// Time advances on the looper's scheduler clock, not the wall clock, so a second of race
		// runs at once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
