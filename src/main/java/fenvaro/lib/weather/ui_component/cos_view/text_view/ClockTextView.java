/*
 * A FontScaleTextView holding a date format (default pattern with US locale) and a runnable that
 * runs once when the view attaches and is then posted to fire at the start of the next whole
 * second. Detaching removes any pending post. setFormat and setTimeZone change the shared
 * formatter in place.
 */
package fenvaro.lib.weather.ui_component.cos_view.text_view;

import android.content.Context;
import android.util.AttributeSet;

import tasks.UpdateTextTask;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class ClockTextView extends FontScaleTextView {
    private void init() {

    }

    public String currentText;
    /**
     * Locale.US keeps digits and symbols the same on any device locale; the time zone stays the
     * default until setTimeZone.
     */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public ClockTextView(Context context) {
        super(context);
        init();
    }

    public ClockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClockTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private final Runnable updateTextRunnable = new UpdateTextTask(this,13);

    public final void postUpdateTextRunnable() {
        // delay until the start of the next whole second
        long t = 1000L - System.currentTimeMillis() % 1000L;
        postDelayed(updateTextRunnable, t);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once right away instead of waiting up to a second for the first post.
        updateTextRunnable.run();
        postUpdateTextRunnable();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any pending post so it does not fire after the view leaves the window.
        removeCallbacks(updateTextRunnable);
    }

    public void setFormat(String pattern) {
        // An invalid pattern makes applyPattern throw IllegalArgumentException.
        simpleDateFormat.applyPattern(pattern);
    }

    public void setTimeZone(TimeZone timeZone) {
        simpleDateFormat.setTimeZone(timeZone);
    }


}
