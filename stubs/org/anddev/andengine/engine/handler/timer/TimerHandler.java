package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's timer: an update handler that adds up the seconds of the updates it
 * gets and calls its callback once, on the update that reaches the given time.
 */
public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mCallbackTriggered;

	public TimerHandler(float timerSeconds, ITimerCallback timerCallback) {
		mTimerSeconds = timerSeconds;
		mTimerCallback = timerCallback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (!mCallbackTriggered) {
			mSecondsElapsed += secondsElapsed;
			if (mSecondsElapsed >= mTimerSeconds) {
				mCallbackTriggered = true;
				mTimerCallback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mCallbackTriggered = false;
	}
}
