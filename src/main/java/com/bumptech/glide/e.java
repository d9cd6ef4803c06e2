package com.bumptech.glide;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.res.StringResources;
import rate.RateDialogListener;
import res.R;

/**
 * The app's own dialog callback and exit dialog, filed under a library package (not Glide code).
 * Subclasses get n() when a loading dialog is dismissed by the user.
 */
public abstract class e {
    public abstract void n();

    /**
     * The exit dialog shown on back from the main screen: Exit finishes the activity, Cancel
     * stays; while the user has not rated yet (listener kind 1) it also offers "Rate" (rateUrl is
     * the package to rate).
     */
    public static AlertDialog q(Activity activity, String rateUrl, RateDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(StringResources.w_common_exit_app_comfirm)
                .setPositiveButton(StringResources.w_common_exit, (DialogInterface dialog, int which) -> listener.onExit())
                .setNegativeButton(StringResources.w_common_cancel, (DialogInterface dialog, int which) -> listener.onCancel());
        if (listener.kind == 1) {
            builder.setNeutralButton(R.string.start_rate_now, (DialogInterface dialog, int which) -> listener.onRate(rateUrl));
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * A media-store content uri (content://media/...).
     */
    public static boolean j(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
