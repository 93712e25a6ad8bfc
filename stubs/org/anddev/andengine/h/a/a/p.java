package org.anddev.andengine.h.a.a;

/** Engine stand-in (AndEngine's IEaseFunction): maps elapsed/duration to a 0..1 progress. */
public interface p {
	float ease(float elapsed, float duration);
}
