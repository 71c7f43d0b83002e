/*
 * Shows the settings screen. Setting the preferences name before inflating stores each choice
 * under the name the wallpaper service defines.
 */
package com.selriria.livewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/** The wallpaper picker's Settings screen: scene, clouds and snow, in the wallpaper's preferences. */
public class WallpaperSettings extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(OpenGLES2WallpaperService.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
