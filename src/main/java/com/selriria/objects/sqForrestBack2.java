/*
 * Binds TexturedSquare to the forrest_back2 drawable, adding no other behaviour.
 */
package com.selriria.objects;

import com.selriria.livewallpaper.R;

/** The farthest forest at dawn. */
public class sqForrestBack2 extends TexturedSquare {
	public sqForrestBack2() {
		super(R.drawable.forrest_back2);
	}
}
