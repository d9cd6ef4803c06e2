package net.fenvaro.android.xmlparser.application;

import android.app.Application;

import java.util.ArrayList;

import model.ForecastLists;

/**
 * Application base of the in-house library: holds the rate parameters (package to rate, feedback
 * address), the privacy-policy address and the drawable provider that the library's screens use.
 */
public abstract class AbstractApplication extends Application {
    public static AbstractApplication current;
    public Object drawableProvider;

    /**
     * Rate parameters: first is the package opened in the store, second the feedback address.
     */
    public abstract ForecastLists createForecastLists();

    public abstract Object createDrawableProvider();

    public abstract String getPrivacyPolicyUrl();

    public boolean isAllowed() {
        return true;
    }

    public String getAppKey() {
        return getPackageName();
    }

    /**
     * Widget receivers and configuration activities the library should know; none by default.
     */
    public ArrayList getWidgetReceivers() {
        return new ArrayList();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
        drawableProvider = createDrawableProvider();
    }
}
