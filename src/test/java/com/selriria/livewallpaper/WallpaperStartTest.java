/*
 * Runs five frames of a fresh wallpaper after checking that setup generated seven textures. Each
 * frame must sample every generated texture, balance pushes and pops, and make its first rotation
 * 0.2 degrees per frame. Flakes must fall 0.008 per frame.
 */
package com.selriria.livewallpaper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.invocation.Invocation;
import org.robolectric.RobolectricTestRunner;

/** The start: runs the wallpaper as the system does and draws its frames. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStartTest {
	@Test
	public void drawsTheAnimatedScene() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		assertEquals(7, wallpaper.textures.size());
		double[] flakesY = wallpaper.renderer.snowY.clone();
		for (int frame = 0; frame < 5; frame++) {
			List<Invocation> calls = wallpaper.frame();
			assertEquals(wallpaper.textures, RunningWallpaper.drawnTextures(calls));
			assertEquals(RunningWallpaper.calls(calls, "glPushMatrix").size(), RunningWallpaper.calls(calls, "glPopMatrix").size());
			float sunAngle = RunningWallpaper.calls(calls, "glRotatef").get(0).getArgument(0);
			assertEquals(0.2f * frame, sunAngle, 1e-4f);
		}
		for (int i = 0; i < flakesY.length; i++)
			if (flakesY[i] > -0.95)
				assertEquals(flakesY[i] - 5 * 0.008, wallpaper.renderer.snowY[i], 1e-9);
	}
}
