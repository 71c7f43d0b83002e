/*
 * Binds TexturedSquare to the snow_flake drawable. One instance is drawn once per flake.
 */
package com.selriria.objects;

import com.selriria.livewallpaper.R;

/** One snowflake; the renderer draws it at each flake's position. */
public class sqSnowFlake extends TexturedSquare {
	public sqSnowFlake() {
		super(R.drawable.snow_flake);
	}
}
