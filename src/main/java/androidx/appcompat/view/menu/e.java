package androidx.appcompat.view.menu;

import android.view.View;

import app.weather.main.ForecastCardHolder;

/**
 * The app's merged View.OnAttachStateChangeListener (not an AppCompat class; only filed under this
 * package). Kind 3: a city page's card list; while it is attached the page reports how far its
 * first card has scrolled away, and its cards are redrawn at every quarter hour of the city's
 * time (LocationTickTask 0 reschedules itself).
 */
public final class e implements View.OnAttachStateChangeListener {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        switch (kind) {
            case 3: {
                ForecastCardHolder holder = (ForecastCardHolder) target;
                holder.initialized = true;
                ForecastCardHolder.updateScrollFraction(holder);
                holder.recyclerView.removeCallbacks(holder.scrollRunnable);
                holder.recyclerView.post(holder.scrollRunnable);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        switch (kind) {
            case 3:
                ((ForecastCardHolder) target).initialized = false;
                ((ForecastCardHolder) target).recyclerView.removeCallbacks(((ForecastCardHolder) target).scrollRunnable);
                break;
            default:
                break;
        }
    }
}
