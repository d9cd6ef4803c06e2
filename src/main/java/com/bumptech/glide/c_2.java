package com.bumptech.glide;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import model.ForecastLists;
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

    /** A task-runner log line at FINE: the queue, the task, then what happened (TaskRunnable kind 20). */
    public static void b(Object task, Object queue, String message) {
        java.util.logging.Logger.getLogger("tasks.TaskRunner").fine(queue + " " + task + ": " + message);
    }

    /** A span in nanoseconds as whole milliseconds, e.g. 1500000 gives "2 ms" (TaskRunnable kind 20). */
    public static String f(long nanos) {
        return Math.round(nanos / 1_000_000.0) + " ms";
    }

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
     * The settings "rate us" row: the rate dialog for the application's rate parameters
     * (package to rate, feedback address), as the exit flow offers it.
     */
    public static void z(Activity activity) {
        String rateUrl = "";
        String rateEmail = "";
        Application app = activity.getApplication();
        if (app instanceof AbstractApplication) {
            ForecastLists params = ((AbstractApplication) app).createForecastLists();
            if (params != null) {
                rateUrl = params.first == null ? "" : String.valueOf(params.first);
                rateEmail = params.second == null ? "" : String.valueOf(params.second);
            }
        }
        if (activity instanceof FragmentActivity) {
            net.fenvaro.android.xmlparser.widget.dialog.d_2.f(((FragmentActivity) activity).getSupportFragmentManager(), rateEmail, rateUrl);
        }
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
