package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's ratio policy; with nothing drawn there is no surface to fit. */
public class RatioResolutionPolicy implements IResolutionPolicy {

	public RatioResolutionPolicy(float widthRatio, float heightRatio) {
	}
}
