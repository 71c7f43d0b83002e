/*
 * Runs the wallpaper without a device. Robolectric creates the service, and the constructor calls
 * onCreateEngine and onCreate itself, then fetches a new renderer and runs its surface callbacks
 * on a mock GL10. frame() clears the mock, draws one frame and returns only that frame's calls.
 * calls() filters them by method name, and drawnTextures() reduces them to the textures actually
 * sampled.
 */
package com.selriria.livewallpaper;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.microedition.khronos.opengles.GL10;

import org.mockito.invocation.Invocation;
import org.robolectric.Robolectric;

/**
 * The system's part, under Robolectric: binds the service, creates its engine and runs onCreate,
 * then draws the engine's renderer on a Mockito GL10 standing in for the GPU (no EGL here).
 */
class RunningWallpaper {
	final SelriRiaWallpaperService service = Robolectric.setupService(SelriRiaWallpaperService.class);
	final OpenGLES2WallpaperService.OpenGLES2Engine engine = (OpenGLES2WallpaperService.OpenGLES2Engine) service.onCreateEngine();
	final OpenGLES2WallpaperService.LessonTwoRenderer renderer;
	final GL10 gl = mock(GL10.class);
	/** Texture ids handed out by glGenTextures: 1, 2, 3... */
	final Set<Integer> textures = new TreeSet<>();
	private int frames;

	RunningWallpaper() {
		engine.onCreate(engine.getSurfaceHolder());
		renderer = (OpenGLES2WallpaperService.LessonTwoRenderer) service.getNewRenderer();
		doAnswer(call -> {
			textures.add(textures.size() + 1);
			// Hands out ids in order: the first call adds 1 and writes 1 into the array at the
			// given offset, the second writes 2, and so on. textures.size() then counts the calls.
			call.<int[]>getArgument(1)[call.<Integer>getArgument(2)] = textures.size();
			return null;
		}).when(gl).glGenTextures(anyInt(), any(int[].class), anyInt());
		renderer.onSurfaceCreated(gl, null);
		// Uses the renderer's own screenWidth and screenHeight fields as the surface size.
		renderer.onSurfaceChanged(gl, renderer.screenWidth, renderer.screenHeight);
	}

	/** Draws a frame, prints a line of what it drew and returns its GL calls. */
	List<Invocation> frame() {
		// Without this, getInvocations would also return the setup calls and earlier frames'
		// calls.
		clearInvocations(gl);
		renderer.onDrawFrame(gl);
		List<Invocation> calls = new ArrayList<>(mockingDetails(gl).getInvocations());
		System.out.println("frame " + ++frames + ": textures bound at draws " + drawnTextures(calls)
				+ ", draws " + calls(calls, "glDrawArrays").size());
		return calls;
	}

	static List<Invocation> calls(Collection<Invocation> calls, String method) {
		return calls.stream().filter(call -> call.getMethod().getName().equals(method)).toList();
	}

	/** The texture bound at each textured draw. */
	static Set<Integer> drawnTextures(List<Invocation> calls) {
		Set<Integer> drawn = new TreeSet<>();
		// 0 means no bind has been seen yet, so a textured draw before any bind records 0.
		int bound = 0;
		// Texturing counts as on until a glDisable(GL_TEXTURE_2D) is seen. For example, bind 3,
		// disable, draw, enable, draw records 3 only once, for the last draw.
		boolean texturing = true;
		for (Invocation call : calls) {
			String method = call.getMethod().getName();
			if (method.equals("glBindTexture"))
				bound = call.getArgument(1);
			if (method.matches("gl(En|Dis)able") && call.<Integer>getArgument(0) == GL10.GL_TEXTURE_2D)
				texturing = method.equals("glEnable");
			if (method.equals("glDrawArrays") && texturing)
				drawn.add(bound);
		}
		return drawn;
	}
}
