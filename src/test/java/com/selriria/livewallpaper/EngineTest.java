/*
 * Drives the engine's onOffsetsChanged and onVisibilityChanged callbacks and checks the renderer's
 * next frame. The scene's first glTranslatef must follow the launcher's pixel offset. A hidden
 * wallpaper must issue no GL calls and leave the snow where it was.
 */
package com.selriria.livewallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the system tells the running engine: home-screen paging and visibility. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	@Test
	@Config(qualifiers = "w1080dp-h1920dp")
	public void sceneFollowsTheHomeScreenAsItPages() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		// In portrait at 1080 dp wide, paging by 600 pixels must move the first translation by
		// -800/1080*2, about -1.48.
		assertEquals(-800f / 1080 * 2, shift(wallpaper), 1e-5f);
		RuntimeEnvironment.setQualifiers("+land");
		// In landscape the expected shift halves, to about -0.74.
		assertEquals(-800f / 1080, shift(wallpaper), 1e-5f);
	}

	/** How far the scene's first translation moves as the launcher pages from xPixels 0 to -600. */
	private static float shift(RunningWallpaper wallpaper) {
		float[] x = new float[2];
		for (int i = 0; i < 2; i++) {
			// xPixels is the fifth argument. The other offsets stay 0, so only the pixel offset
			// differs between the two frames.
			wallpaper.engine.onOffsetsChanged(0, 0, 0, 0, -600 * i, 0);
			x[i] = RunningWallpaper.calls(wallpaper.frame(), "glTranslatef").get(0).getArgument(0);
		}
		return x[1] - x[0];
	}

	@Test
	public void hiddenWallpaperStopsDrawing() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		wallpaper.engine.onVisibilityChanged(false);
		double[] flakesY = wallpaper.renderer.snowY.clone();
		assertTrue(wallpaper.frame().isEmpty());
		// Delta 0: every flake's y must be exactly the same as before the hidden frame.
		assertArrayEquals(flakesY, wallpaper.renderer.snowY, 0);
		wallpaper.engine.onVisibilityChanged(true);
		assertFalse(RunningWallpaper.calls(wallpaper.frame(), "glDrawArrays").isEmpty());
	}
}
