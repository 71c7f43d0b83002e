/*
 * Binds TexturedSquare to the clouds drawable, adding no other behaviour.
 */
package com.selriria.objects;

import com.selriria.livewallpaper.R;

/** One cloud layer; the renderer draws it several times. */
public class sqClouds extends TexturedSquare {
	public sqClouds() {
		super(R.drawable.clouds);
	}
}
