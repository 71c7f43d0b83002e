/*
 * Fixes the four corner colours. All four are opaque: one colour for the bottom pair, another for
 * the top.
 */
package com.selriria.objects;

/** The night sky: dark blue to black. */
public class sqSky extends SmoothColouredSquare {
	public sqSky() {
		super(0.05f, 0.05f, 0.2f, 1, 0.05f, 0.05f, 0.2f, 1, 0, 0, 0.05f, 1, 0, 0, 0.05f, 1);
	}
}
