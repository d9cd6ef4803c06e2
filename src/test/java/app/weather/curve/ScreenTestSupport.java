package app.weather.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import animation.AnimationBase;
import app.city.data.CityRepository;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.paths.ViewFinder;
import fenvaro.app.weather.weather_26.MainActivity;
import model.CityInfo2;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import storage.CityStore;
import weather.channel.StartApp;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The app against the stand-in server with one saved, loaded city (Tokyo), as a JUnit
 * {@code @Rule}; opens MainActivity and runs it until a screen shows.
 */
public final class ScreenTestSupport extends StartApp.HostServer {
    public CityWeather city;
    public MainActivity activity;

    public void start() throws Exception {
        super.before();
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", true).commit();
        LocationRepository.awaitLoad();
        city = addCity("Tokyo");
    }

    @Override
    protected void before() throws Exception {
        start();
    }

    public void stop() {
        after();
    }

    /** Saves the first city the stand-in server finds by this name, with its weather. */
    public static CityWeather addCity(String name) {
        ArrayList<?> found = CityRepository.searchCities(name, "en", false);
        return LocationRepository.submitLoad((CityInfo2) found.get(0), null, false, false, 0, null).cityWeather();
    }

    /** The located city, or null. */
    public static CityWeather located() {
        for (CityWeather weather : LocationRepository.snapshotLocations()) {
            if (weather.city.current) {
                return weather;
            }
        }
        return null;
    }

    /** Makes the city's downloaded answers a day old, so the next refresh downloads them again. */
    public static void ageDownloads(CityWeather city) {
        age(new File(ViewFinder.cityDir(city.city.folderName, "")));
    }

    private static void age(File file) {
        file.setLastModified(System.currentTimeMillis() - 24L * 3600 * 1000);
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            age(children[i]);
        }
    }

    /** A restart: the in-memory list is gone, a new store opens the same file and the list is read again. */
    public static void restart() {
        LocationRepository.locations.clear();
        LocationRepository.database.db.close();
        LocationRepository.database = new CityStore(RuntimeEnvironment.getApplication(), 29);
        LocationRepository.reloadLocations(true);
    }

    /** Makes the city's downloads old and has it download these kinds of data again. */
    public void redownload(int flags) {
        ageDownloads(city);
        city.requestUpdate(flags);
    }

    /** The notification manager's shadow. */
    public static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    /** Tapping the card's button closes it and starts MainActivity with this launchTo for the city. */
    public void assertOpens(Dialog card, int button, String launchTo) {
        card.findViewById(button).performClick();
        assertFalse(card.isShowing());
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(launchTo, details.getStringExtra("launchTo"));
        assertEquals(city.city.id, details.getIntExtra("cityId", -1));
    }

    /** Launches MainActivity; with launchTo set, for the saved city. */
    public MainActivity launch(String launchTo) {
        return launch(launchTo, launchTo == null ? null : city);
    }

    /** Launches MainActivity with this launchTo and city (each may be null), as a notification does. */
    public MainActivity launch(String launchTo, CityWeather forCity) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (launchTo != null) {
            intent.putExtra("launchTo", launchTo);
        }
        if (forCity != null) {
            intent.putExtra("cityId", forCity.city.id);
        }
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return activity;
    }

    /** Launches MainActivity plainly and runs it until the main screen is up. */
    public MainActivity launchMain() throws InterruptedException {
        launch(null);
        awaitMainScreen();
        return activity;
    }

    /** Runs the app until the splash is gone and the main screen is up. */
    public void awaitMainScreen() throws InterruptedException {
        androidx.fragment.app.FragmentManager fragments = activity.getSupportFragmentManager();
        for (int i = 0; i < 150; i++) {
            settle(200);
            androidx.fragment.app.Fragment main = fragments.findFragmentByTag("main");
            if (fragments.findFragmentByTag("splash") == null && main != null && main.isResumed()) {
                settle(1000);
                return;
            }
        }
        throw new AssertionError("the main screen did not come up");
    }

    /** Runs the app until the view with this id is shown (screens are built off the main thread). */
    public <T extends View> T await(int id) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            settle(200);
            View view = activity.findViewById(id);
            if (view != null && view.isShown() && view.getWidth() > 0) {
                settle(1000);
                @SuppressWarnings("unchecked") T found = (T) view;
                return found;
            }
        }
        throw new AssertionError("not shown: " + activity.getResources().getResourceName(id));
    }

    /** Settles in steps of 300 ms until the condition holds, at most 100 steps. */
    public static void settleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle(300);
        }
    }

    /** Runs the app, 100 ms of real and looper time a step, until done (at most steps steps). */
    public static void awaitRealTime(int steps, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            settle(100);
        }
    }

    /** Lets the app's background threads (real time) and the main looper (virtual time) run; the one settle of the tests. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The app's double-tap guard counts real time; it sees the looper's time pass, as on a device.
        app.weather.view.WeatherAppState.lastCallTime -= millis;
    }

    /** The view of the list row at this adapter position. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not laid out");
        }
        return holder.itemView;
    }

    /** The last added fragment of this class in the activity, or null. */
    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }

    /** The first view of this class under v (v itself included). */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
