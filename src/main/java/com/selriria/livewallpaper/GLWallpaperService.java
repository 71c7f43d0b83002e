/*
 * Lets wallpaper engines render with OpenGL ES. In onCreate, each GLEngine creates a GLSurfaceView
 * that is never attached to a window, and its getHolder returns the engine's SurfaceHolder, so the
 * view's GL thread draws into the wallpaper surface. setRenderer must come after onCreate, because
 * the view is null before then. onDestroy calls the view's detach hook to stop that thread.
 */
package com.selriria.livewallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Wallpaper service whose engines run a GLSurfaceView.Renderer on their own surface: a
 * GLSurfaceView that draws into the engine's SurfaceHolder gives the EGL context and GL thread.
 */
public abstract class GLWallpaperService extends WallpaperService {

	public class GLEngine extends Engine {
		/** A GLSurfaceView that is never shown itself: its holder is the engine's. */
		class WallpaperGLSurfaceView extends GLSurfaceView {
			WallpaperGLSurfaceView(Context context) {
				super(context);
			}

			@Override
			public SurfaceHolder getHolder() {
				// GLSurfaceView registers its surface callbacks on this holder, so they follow the
				// wallpaper surface's create, change and destroy events.
				return getSurfaceHolder();
			}

			/** Declared here so that GLEngine, in this package, may call it to end the GL thread. */
			@Override
			protected void onDetachedFromWindow() {
				super.onDetachedFromWindow();
			}
		}

		private WallpaperGLSurfaceView glSurfaceView;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			glSurfaceView = new WallpaperGLSurfaceView(GLWallpaperService.this);
		}

		/** Starts the GL thread, which draws continuously once the surface exists. */
		public void setRenderer(GLSurfaceView.Renderer renderer) {
			glSurfaceView.setRenderer(renderer);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			glSurfaceView.onDetachedFromWindow();
		}
	}
}
