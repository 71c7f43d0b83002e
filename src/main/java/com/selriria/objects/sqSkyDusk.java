/*
 * Binds TexturedSquare to the sky_dusk drawable, adding no other behaviour.
 */
package com.selriria.objects;

import com.selriria.livewallpaper.R;

/** The dawn sky. */
public class sqSkyDusk extends TexturedSquare {
	public sqSkyDusk() {
		super(R.drawable.sky_dusk);
	}
}
