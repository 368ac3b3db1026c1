package com.example.demo1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game on the Android host here (Robolectric) as a phone's launcher would, and saves
 * what its first screen shows to target/start-screen.png. Run with the README's start command;
 * it is not named *Test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	@Test
	public void start() throws Exception {
		Host.install();
		// The launcher intent is looked up by the app id, which differs from the Java package.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("racing.car.unlimited");
		Activity screen = Robolectric.buildActivity(Host.activityClass(launch), launch).setup().get();

		View content = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(),
				Bitmap.Config.ARGB_8888);
		// The decor view draws the whole window. The native graphics mode gives the bitmap real
		// pixels.
		content.draw(new Canvas(bitmap));
		// Resolved against the working directory. If target does not exist, opening the stream
		// throws.
		File file = new File("target/start-screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless; the quality value has no effect on it.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + screen.getClass().getSimpleName() + "; its screen: " + file);
	}
}
