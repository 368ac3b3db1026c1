package org.anddev.andengine.util;

import android.util.Log;

/** Stand-in for AndEngine's logging helper. */
public class Debug {

	public static void e(String message, Throwable throwable) {
		Log.e("AndEngine", message, throwable);
	}
}
