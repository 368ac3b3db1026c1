package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the sign-in service's +1 button, which is not rebuilt here: a plain View that a
 * layout can hold and that remembers what it was initialised with.
 */
public class PlusOneButton extends View {

	private String mUrl;
	private int mActivityRequestCode;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(String url, int activityRequestCode) {
		mUrl = url;
		mActivityRequestCode = activityRequestCode;
	}

	public String getUrl() {
		return mUrl;
	}

	public int getActivityRequestCode() {
		return mActivityRequestCode;
	}
}
