package fenvaro.lib.weather.ui_component.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Activity base of the weather screens: the permission requests (location, notifications,
 * overlay), the privacy-agreed start and the hooks the weather activity fills in.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {
    /**
     * The location permissions that the locate wizard asks for.
     */
    public static final String[] PERMISSIONS = new String[]{
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * Request code of the location request sent from the permission dialog.
     */
    public static final int REQUEST_LOCATION = 101;

    /**
     * When the last location request was sent. A refusal that comes back within 500 ms was given
     * by the system without asking (the user chose "don't ask again"), so the app settings page
     * opens instead.
     */
    public long permissionRequestTime;
    public boolean privacyAgreed;
    private Runnable overlayResult;

    @Override
    protected void onResume() {
        super.onResume();
        Runnable result = overlayResult;
        if (result != null) {
            overlayResult = null;
            result.run();
        }
    }

    public final DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /**
     * True while the activity is alive (not finishing, not destroyed), so UI may still be shown.
     */
    public final boolean isFinishingSafe() {
        return !isFinishing() && !isDestroyed();
    }

    public final boolean hasLocationPermission() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasNotificationPermission() {
        if (Build.VERSION.SDK_INT < 33) {
            return true;
        }
        return ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean canDrawOverlays() {
        return Settings.canDrawOverlays(this);
    }

    /**
     * Opens the system page where the user lets this app draw over other apps.
     */
    public final void requestOverlayPermission() {
        requestOverlayPermission(null);
    }

    /**
     * As above; onResult runs when the user comes back to this activity.
     */
    public final void requestOverlayPermission(Runnable onResult) {
        overlayResult = onResult;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // no settings screen on this device
        }
    }

    /**
     * Runs once the user has agreed to the privacy terms (at start, when agreed before). The
     * session starts, ads are allowed and the startup is over.
     */
    public void onPrivacyAgreed(boolean fromDialog, boolean firstTime) {
        if (privacyAgreed) {
            return;
        }
        privacyAgreed = true;
        onSessionStart();
        onAdsAllowed();
        onStartupFinished();
    }

    /**
     * The privacy terms have not been agreed to yet (the host opens its terms screen).
     */
    public void onPrivacyRequired() {
    }

    public void onAdsAllowed() {
    }

    public void onStartupFinished() {
    }

    public void onSessionStart() {
    }

    /**
     * The first weather data is shown.
     */
    public void onDataReady() {
    }

    /**
     * The first city is saved and its data loaded (first run over).
     */
    public void onInitComplete() {
    }

    /**
     * A location permission answer.
     */
    public void onLocationPermissionResult(boolean granted) {
        citydata.LocateStatus.onPermissionResult(this, granted);
    }

    /**
     * Starts a locate round (location wizard: on show with false, OK button with true). The first
     * argument asks for the location permission when it is missing.
     */
    public void showMain(boolean askPermission, boolean fromManagement) {
        citydata.LocateStatus.locate(this, askPermission);
    }

    /**
     * The management screen's locate button: the same locate round.
     */
    public void showHome(boolean askPermission, boolean fromManagement) {
        citydata.LocateStatus.locate(this, askPermission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        boolean granted = false;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                granted = true;
                break;
            }
        }
        if (!granted && System.currentTimeMillis() - permissionRequestTime < 500) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            try {
                startActivity(intent);
            } catch (Exception e) {
                // no settings screen on this device
            }
        }
        onLocationPermissionResult(granted);
    }
}
