package app.weather.adapter;

import static app.weather.curve.ScreenTestSupport.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import animation.AnimationBase;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.raldatra.CityManagementFragment;
import app.weather.curve.ScreenTestSupport;
import citydata.LocateStatus;
import fenvaro.app.weather.weather_26.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import weather.channel.StartApp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * What the city tests share: the stand-in server, waiting, and the ways into the screens the
 * program itself takes.
 */
final class CityScreens {
    /** The screens a test opened; they are closed after it, so no listener of theirs outlives it. */
    private static final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    private CityScreens() {
    }

    /**
     * As a test's {@code @Rule}: the app's city state made ready and the stand-in server as its
     * weather host before each test; the screens it opened are closed after it.
     */
    static final class Running extends StartApp.HostServer {
        @Override
        protected void before() throws Exception {
            // The App of this test reloads the (empty) saved list on its executor.
            LocationRepository.awaitLoad();
            shadowOf(Looper.getMainLooper()).idle();
            unstick(LocationRepository.progressState);
            unstick(LocationRepository.progressData);
            unstick(LocateStatus.status);
            super.before();
        }

        @Override
        protected void after() {
            for (ActivityController<?> controller : opened) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // already finished and destroyed
                }
            }
            opened.clear();
            settle(300);
            super.after();
        }
    }

    /** Starts an activity of the app as its intent would, and closes it after the test. */
    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    static <T extends android.app.Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * The city LiveData are static. When an earlier test ended before the main looper ran a
     * postValue's message, Robolectric dropped the message and the value stays pending: LiveData
     * then never posts again. With the queue idle, a value still pending is such a leftover; it is
     * delivered here (what the dropped message would have done).
     */
    static void unstick(LiveData<?> data) throws ReflectiveOperationException {
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        Field pending = LiveData.class.getDeclaredField("mPendingData");
        Field post = LiveData.class.getDeclaredField("mPostValueRunnable");
        notSet.setAccessible(true);
        pending.setAccessible(true);
        post.setAccessible(true);
        if (pending.get(data) != notSet.get(null)) {
            ((Runnable) post.get(data)).run();
        }
    }

    /** Settles until the condition holds or about maxMillis of real time have passed. */
    static boolean waitFor(BooleanSupplier condition, long maxMillis) {
        long end = System.nanoTime() / 1000000L + maxMillis;
        while (System.nanoTime() / 1000000L < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            LockSupport.parkNanos(20_000_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** A tap, late enough that the app's double-tap guard lets it through. */
    static void click(View view) {
        settle(400);
        assertTrue("not clickable: " + view, view.performClick());
        settle(200);
    }

    /** The city search checks for an active network with the INTERNET capability. */
    static void networkUp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The saved city with this name or the stand-in server's city key (names follow the app's language). */
    static CityWeather savedCity(String nameOrKey) {
        for (CityWeather weather : LocationRepository.snapshotLocations()) {
            if (nameOrKey.equals(weather.city.name) || nameOrKey.equals(weather.city.locationKey)) {
                return weather;
            }
        }
        return null;
    }

    /** The row of the list showing the item at that adapter position, laid out on screen. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder;
    }

    /** The management screen as a launcher shortcut opens it: MainActivity with launchTo=management. */
    static MainActivity openManagement() {
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", true).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("launchTo", "management");
        MainActivity activity = open(MainActivity.class, intent);
        boolean shown = waitFor(() -> {
            CityManagementFragment fragment = management(activity);
            return fragment != null && fragment.adapter2 != null && fragment.recyclerView != null
                    && fragment.adapter2.getItemCount() == LocationRepository.countLocations();
        }, 30000);
        assertTrue("the management screen did not open: fragments " + activity.getSupportFragmentManager().getFragments()
                + ", saved cities " + LocationRepository.countLocations(), shown);
        settle(500);
        return activity;
    }

    static CityManagementFragment management(FragmentActivity activity) {
        return ScreenTestSupport.fragment(activity, CityManagementFragment.class);
    }
}
