/*
 * Runs one of two jobs for a ForecastCardHolder, chosen by type. Type 0 redraws the forecast rows
 * and re-posts host.scrollRunnable for the next quarter hour. Any other type applies a pending
 * page to the weather data. Both do nothing until weatherData is set.
 */
package app.weather.adapter;

import app.weather.main.ForecastCardHolder;

public final class LocationTickTask implements Runnable {
    public final int type;
    public final ForecastCardHolder host;

    public LocationTickTask(ForecastCardHolder host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void run() {
        ForecastCardHolder host = this.host;
        switch (type) {
            case 0: // Refresh
                if (host.weatherData == null) {
                    break;
                }
                // Rows are redrawn only while the fragment is resumed, but the next tick is
                // scheduled either way.
                if (host.fragment.isResumed()) {
                    host.adapter.notifyItemRangeChanged(0, host.adapter.getItemCount());
                }
                // reschedule at the next quarter hour of the location's zone
                int utcOffset = host.weatherData.city.timeZone.getRawOffset() % 900000;
                // Example: with an offset remainder of 0 and the clock 300000 ms past a quarter
                // hour, delta is 600000 ms, which is ten minutes.
                long delta = 900000L - ((System.currentTimeMillis() + utcOffset) % 900000L);
                host.recyclerView.removeCallbacks(host.scrollRunnable);
                host.recyclerView.postDelayed(host.scrollRunnable, delta);
                break;

            default: // Scroll
                if (host.weatherData == null) {
                    break;
                }
                if (host.currentPage == 0) {
                    break;
                }
                host.weatherData.setCurrentPage(host.currentPage);
                // Resetting to 0 means each pending page is applied once.
                host.currentPage = 0;
                break;
        }
    }
}
