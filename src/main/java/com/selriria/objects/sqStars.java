/*
 * Builds 80 random points once per instance and draws them as 2-pixel GL points with texturing
 * off, turning it back on afterwards. The Random is unseeded, so each new instance gets a
 * different layout.
 */
package com.selriria.objects;

import java.nio.FloatBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/** White points scattered over the upper half of a square from -1 to 1. */
public class sqStars {
	private static final int COUNT = 80;

	private final FloatBuffer vertexBuffer;

	public sqStars() {
		Random rand = new Random();
		float[] vertices = new float[COUNT * 3];
		for (int i = 0; i < COUNT; i++) {
			vertices[i * 3] = rand.nextFloat() * 2 - 1;
			// x spans -1 to 1 but y only 0 to 1, and z keeps the array's default of 0.
			vertices[i * 3 + 1] = rand.nextFloat();
		}
		vertexBuffer = SmoothColouredSquare.buffer(vertices);
	}

	public void draw(GL10 gl) {
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glPointSize(2);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glDrawArrays(GL10.GL_POINTS, 0, COUNT);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}
}
