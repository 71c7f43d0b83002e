/*
 * Fixes the corner colours: one opaque colour for the bottom pair, another for the top.
 */
package com.selriria.objects;

/** The evening sky: orange to violet. */
public class sqSkyEvening extends SmoothColouredSquare {
	public sqSkyEvening() {
		super(0.8f, 0.4f, 0.2f, 1, 0.8f, 0.4f, 0.2f, 1, 0.2f, 0.1f, 0.4f, 1, 0.2f, 0.1f, 0.4f, 1);
	}
}
