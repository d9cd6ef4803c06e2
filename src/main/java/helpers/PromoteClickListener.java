package helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.ui_helper.activity.PlatinumPromoteActivity;

/**
 * Buttons of the Platinum page: kind 0 opens the Platinum edition's page in the store app (or the
 * store's web page when no store app is there), where it is bought; any other kind closes the page.
 * Nothing is unlocked here.
 */
public final class PromoteClickListener implements View.OnClickListener {
    public final PlatinumPromoteActivity activity;
    public final int kind;

    public PromoteClickListener(PlatinumPromoteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                if (WeatherAppState.isRapidCall()) {
                    return;
                }
                String pkg = activity.platinumPkgName;
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
                market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(market);
                } catch (ActivityNotFoundException e) {
                    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
                    web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        activity.startActivity(web);
                    } catch (ActivityNotFoundException ignored) {
                        // No store and no browser: nothing to open.
                    }
                }
                break;
            }
            default:
                activity.finish();
                break;
        }
    }
}
