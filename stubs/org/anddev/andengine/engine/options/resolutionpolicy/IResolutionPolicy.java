package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's resolution policy type: how the camera maps onto the screen. */
public interface IResolutionPolicy {
}
