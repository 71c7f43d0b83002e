/*
 * Binds TexturedSquare to the forrest drawable, adding no other behaviour.
 */
package com.selriria.objects;

import com.selriria.livewallpaper.R;

/** The near forest at dawn. */
public class sqForrest extends TexturedSquare {
	public sqForrest() {
		super(R.drawable.forrest);
	}
}
