package com.selriria.objects;

import com.selriria.livewallpaper.R;

/** The sun, turned by the renderer. */
public class sqSun2 extends TexturedSquare {
	public sqSun2() {
		super(R.drawable.sun);
	}
}
