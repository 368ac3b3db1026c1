package org.anddev.andengine.engine.handler.timer;

/** Stand-in for AndEngine's timer callback: told once its timer's time has passed. */
public interface ITimerCallback {

	void onTimePassed(TimerHandler timerHandler);
}
