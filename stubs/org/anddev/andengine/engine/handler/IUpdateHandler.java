package org.anddev.andengine.engine.handler;

/** Stand-in for AndEngine's update handler: called on every engine update of its scene. */
public interface IUpdateHandler {

	void onUpdate(float secondsElapsed);

	void reset();
}
