/*
 * Sets each ListPreference on a live WallpaperSettings activity, draws one frame, then checks
 * which renderer layers drew. Each layer field is replaced by a Mockito spy so its draw() calls
 * can be counted. draws() counts and then clears them, so each frame is judged on its own. The
 * scene, clouds and snow keys are covered, and every snow choice must also move the first flake.
 */
package com.selriria.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.spy;

import android.preference.ListPreference;

import java.util.StringJoiner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's choices reach the running wallpaper's next frame. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private RunningWallpaper wallpaper;
	private OpenGLES2WallpaperService.LessonTwoRenderer renderer;
	private WallpaperSettings settings;

	@Before
	public void start() {
		wallpaper = new RunningWallpaper();
		renderer = wallpaper.renderer;
		settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
	}

	/** Chooses a value on the settings screen, then draws the wallpaper's next frame. */
	@SuppressWarnings("deprecation")
	private void choose(String key, String value) {
		((ListPreference) settings.findPreference(key)).setValue(value);
		wallpaper.frame();
	}

	/** How often a spied layer drew since the last count. */
	private static long draws(Object layer) {
		long draws = RunningWallpaper.calls(mockingDetails(layer).getInvocations(), "draw").size();
		clearInvocations(layer);
		return draws;
	}

	@Test
	public void sceneSettingPicksTheSkyAndForestLayers() {
		// Each assignment swaps the renderer's field for its spy and also keeps that spy in the
		// array, so the renderer draws the objects being counted.
		Object[] layers = { renderer.skydusk = spy(renderer.skydusk), renderer.sky = spy(renderer.sky),
				renderer.skyevening = spy(renderer.skyevening), renderer.stars = spy(renderer.stars),
				renderer.forrestBack2 = spy(renderer.forrestBack2), renderer.forrestBack = spy(renderer.forrestBack),
				renderer.forrest = spy(renderer.forrest), renderer.forrestevening = spy(renderer.forrestevening),
				renderer.forrestdusk = spy(renderer.forrestdusk) };
		// Expected names follow the layers array's order, not the draw order. Noon, for example,
		// expects only sqForrestBack.
		String[][] scenes = { { "night", "sqSky sqStars sqForrestDusk" }, { "evening", "sqSkyEvening sqStars sqForrestEvening" },
				{ "noon", "sqForrestBack" }, { "dawn", "sqSkyDusk sqForrestBack2 sqForrestBack sqForrest" } };
		for (String[] scene : scenes) {
			choose("wallpaper", scene[0]);
			StringJoiner drawn = new StringJoiner(" ");
			for (Object layer : layers)
				if (draws(layer) > 0)
					drawn.add(layer.getClass().getSimpleName());
			assertEquals(scene[0], scene[1], drawn.toString());
		}
	}

	@Test
	public void cloudsSettingSetsHowManyCloudLayersDrift() {
		renderer.clouds = spy(renderer.clouds);
		String[] densities = { "no", "low", "medium", "high" };
		// Low, for example, must draw the single clouds square twice in one frame.
		int[] layers = { 0, 2, 4, 5 };
		for (int i = 0; i < densities.length; i++) {
			choose("clouds", densities[i]);
			assertEquals(densities[i], layers[i], draws(renderer.clouds));
		}
	}

	@Test
	public void snowSettingSetsHowManyFlakesFall() {
		renderer.snow = spy(renderer.snow);
		String[] densities = { "no", "low", "medium", "high" };
		// One sqSnowFlake is drawn once per flake, so draw counts equal flake counts: high means
		// 500 draws.
		int[] flakes = { 0, 100, 200, 500 };
		for (int i = 0; i < densities.length; i++) {
			double[] flakesY = renderer.snowY.clone();
			choose("snow", densities[i]);
			assertEquals(densities[i], flakes[i], draws(renderer.snow));
			// Only the first flake is compared, with zero delta, before and after the choice's
			// frame.
			assertNotEquals(flakesY[0], renderer.snowY[0], 0);
		}
	}
}
