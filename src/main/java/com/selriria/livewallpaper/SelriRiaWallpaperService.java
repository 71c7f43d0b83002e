/*
 * Concrete wallpaper service: each engine's onCreate gets a fresh LessonTwoRenderer bound to this
 * service's context.
 */
package com.selriria.livewallpaper;

import android.opengl.GLSurfaceView;

public class SelriRiaWallpaperService extends OpenGLES2WallpaperService {

	@Override
	GLSurfaceView.Renderer getNewRenderer() {
		return new LessonTwoRenderer(this);
	}

}
