/*
 * Sends bit-flag change notifications to one of two subjects picked by kind. The fragment reacts
 * only to bit 512 by rebinding its forecast. The card holder forwards the flags to each
 * BaseWeatherHolder in its pendingKeys set, and some bits also start holder-level work.
 */
package app.ui;

import java.util.HashSet;

import app.weather.main.BaseWeatherHolder;
import app.weather.main.ForecastCardHolder;

public final class ChangeDispatcher {
	// 0: subject is a WeatherPreviewFragment, otherwise a ForecastCardHolder
	public final int kind;
	public final Object subject;

	public ChangeDispatcher(Object target, int type) {
		kind = type;
		subject = target;
	}


	/**
	 * Unlike dispatchChange, the fragment path also clears bit 512 on its weather after rebinding,
	 * and the holder path calls onUpdate instead of handleFlags.
	 */
	public final void dispatchFlags(int changeType, boolean fromSwipe) {
		switch (kind) {
			case 0 :
				if ((changeType & 512) != 0) {
					((WeatherPreviewFragment) subject).bindForecast();
					((WeatherPreviewFragment) subject).weather.clearFlag(512);
				}
				break;
			default :
				for (BaseWeatherHolder current : (HashSet<BaseWeatherHolder>) ((ForecastCardHolder) subject).pendingKeys) {
					current.onUpdate(changeType);
				}
				// Swipe flags build up in currentPage. For example, a swipe with 8 on a zero value
				// posts the settle task and leaves 8, then a swipe with 32 skips posting and
				// leaves 40.
				if (fromSwipe) {
					// Schedule the settle task only when no flags are pending yet
					if (((ForecastCardHolder) subject).currentPage == 0) {
						((ForecastCardHolder) subject).recyclerView.removeCallbacks(((ForecastCardHolder) subject).settleRunnable);
						((ForecastCardHolder) subject).recyclerView.postDelayed(((ForecastCardHolder) subject).settleRunnable, 10000L);
					}
					((ForecastCardHolder) subject).currentPage |= changeType;
				}
				break;
		}
	}

	public final void dispatchChange(int changeType) {
		switch (kind) {
			case 0 :
				if ((changeType & 512) != 0) {
					((WeatherPreviewFragment) subject).bindForecast();
				}
				break;
			default :
				if ((changeType & 8) != 0) {
					((ForecastCardHolder) subject).applyWeatherCards();
				}
				// 288 covers bits 32 and 256, so either bit saves the selected state.
				if ((changeType & 288) != 0) {
					((ForecastCardHolder) subject).saveSelectedState();
				}
				for (BaseWeatherHolder current : (HashSet<BaseWeatherHolder>) ((ForecastCardHolder) subject).pendingKeys) {
					current.handleFlags(changeType);
				}
				break;
		}
	}
}
