package com.bumptech.glide;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * The app's own rate/promotion state, filed under a library package (not Glide code): the cached
 * default preferences (key "APP_RATE" = the user has rated), whether the rate dialog was offered
 * in this process, and the promotions last loaded.
 */
public abstract class c_2 {
    public static SharedPreferences p;
    public static boolean t;
    public static final ArrayList promotions = new ArrayList();

    /**
     * True when the application does not allow the promotion features (ads, rate dialog, privacy
     * prompt): its licence hook isAllowed() answers false.
     */
    public static boolean w(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof AbstractApplication) {
            return !((AbstractApplication) app).isAllowed();
        }
        return !(app instanceof Application);
    }

    /**
     * Keeps the promotions that were loaded.
     */
    public static void a(List list) {
        synchronized (promotions) {
            promotions.clear();
            if (list != null) {
                promotions.addAll(list);
            }
        }
    }

    /**
     * Number of promotions loaded.
     */
    public static int p() {
        synchronized (promotions) {
            return promotions.size();
        }
    }
}
