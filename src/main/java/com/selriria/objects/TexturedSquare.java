/*
 * Holds one drawable resource id and one GL texture name. The name is made by loadGLTexture, which
 * must run on the GL thread before draw. draw() binds that texture and draws the shared square
 * with TEXTURE's coordinates. Texture names belong to a GL context, so a new context needs
 * loadGLTexture again.
 */
package com.selriria.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/** A square from -1 to 1 showing one drawable as a GL texture. */
class TexturedSquare {
	/** Texture coordinates for SmoothColouredSquare.SQUARE's corners; bitmap rows run top down. */
	private static final FloatBuffer TEXTURE = SmoothColouredSquare.buffer(0, 1, 1, 1, 0, 0, 1, 0);

	private final int drawable;
	private final int[] textures = new int[1];

	TexturedSquare(int drawable) {
		this.drawable = drawable;
	}

	/**
	 * Ignores screenHeight and loads the same full texture as the two-argument form.
	 */
	public void loadGLTexture(GL10 gl, Context context, int screenHeight) {
		loadGLTexture(gl, context);
	}

	public void loadGLTexture(GL10 gl, Context context) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false; // GL ES 1 needs the power-of-two size the drawable has
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable, options);
		gl.glGenTextures(1, textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// texImage2D has already copied the pixels into GL, so the bitmap can be freed here.
		bitmap.recycle();
	}

	public void draw(GL10 gl) {
		// Relies on GL_TEXTURE_2D being enabled. SmoothColouredSquare and sqStars turn it back on
		// after their own draws.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, SmoothColouredSquare.SQUARE);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TEXTURE);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
