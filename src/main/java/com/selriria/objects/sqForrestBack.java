/*
 * Binds TexturedSquare to the forrest_back drawable, adding no other behaviour.
 */
package com.selriria.objects;

import com.selriria.livewallpaper.R;

/** The far forest at dawn and noon. */
public class sqForrestBack extends TexturedSquare {
	public sqForrestBack() {
		super(R.drawable.forrest_back);
	}
}
