/*
 * Fixes the corner colours: the bottom pair is opaque dark green, and the top pair is all zeros,
 * alpha included.
 */
package com.selriria.objects;

/** The near forest in the evening: dark green, fading out towards the top. */
public class sqForrestEvening extends SmoothColouredSquare {
	public sqForrestEvening() {
		super(0.1f, 0.2f, 0.1f, 1, 0.1f, 0.2f, 0.1f, 1, 0, 0, 0, 0, 0, 0, 0, 0);
	}
}
