/*
 * Draws a square with a colour per corner, interpolated across the strip. It uses a shared static
 * vertex buffer and a per-instance colour buffer, both direct native-order FloatBuffers built by
 * buffer(), which other drawables also use. draw() turns texturing off, draws the four corners,
 * then restores a white colour and texturing so later textured layers are unaffected.
 */
package com.selriria.objects;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/** An untextured square from -1 to 1, with a colour per corner (RGBA, premultiplied). */
public class SmoothColouredSquare {
	/** Corners in triangle-strip order: bottom left, bottom right, top left, top right. */
	static final FloatBuffer SQUARE = buffer(-1, -1, 0, 1, -1, 0, -1, 1, 0, 1, 1, 0);

	private final FloatBuffer colourBuffer;

	public SmoothColouredSquare() {
		this(0.2f, 0.4f, 0.8f, 1, 0.2f, 0.4f, 0.8f, 1, 0.6f, 0.8f, 1, 1, 0.6f, 0.8f, 1, 1);
	}

	SmoothColouredSquare(float... colours) {
		colourBuffer = buffer(colours);
	}

	static FloatBuffer buffer(float... values) {
		// Four bytes per float, in direct memory and the platform's byte order, which is what GL
		// client arrays read. position(0) rewinds the buffer so GL starts at the first value.
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}

	public void draw(GL10 gl) {
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, SQUARE);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, colourBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glColor4f(1, 1, 1, 1);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}
}
