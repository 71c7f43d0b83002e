/*
 * Fixes the corner colours: the bottom pair is opaque, and the top pair is all zeros, alpha
 * included.
 */
package com.selriria.objects;

/** The near forest at night: nearly black, fading out towards the top. */
public class sqForrestDusk extends SmoothColouredSquare {
	public sqForrestDusk() {
		super(0.02f, 0.06f, 0.04f, 1, 0.02f, 0.06f, 0.04f, 1, 0, 0, 0, 0, 0, 0, 0, 0);
	}
}
