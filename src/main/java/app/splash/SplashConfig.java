/*
 * Fixes the base splash settings to a display duration of 8000 and two asset paths: a JSON file
 * and an images folder.
 */
package app.splash;

import app.weather.adapter.BaseSplashConfig;

public class SplashConfig extends BaseSplashConfig {
	@Override
	public final int getDisplayDuration() {
		return 8000;
	}

	@Override
	public final String[] getAssetPaths () {
		return new String[]{
				"splash/splash_26.json", "splash/images",
		};
	}
}
