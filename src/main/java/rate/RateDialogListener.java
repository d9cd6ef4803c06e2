package rate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;


/**
 * Answers of the exit dialog (com.bumptech.glide.e.q). Kind 0: the user has rated already, kind
 * 1: the dialog also offers to rate.
 */
public final class RateDialogListener {
    public final Activity activity;
    public final int kind;

    public RateDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onExit() {
        activity.finish();
    }

    public void onCancel() {
    }

    /**
     * Opens the store page of the package to rate (this app's when empty) and remembers that the
     * user rated.
     */
    public void onRate(String packageName) {
        String target = TextUtils.isEmpty(packageName) ? activity.getPackageName() : packageName;
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("APP_RATE", true).apply();
        openStore(activity, target);
    }

    public static void openStore(Activity activity, String packageName) {
        String prefix = "https://play.google.com/store/apps/details?id=";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(prefix + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // no browser or store
        }
    }
}
