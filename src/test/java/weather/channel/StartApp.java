package weather.channel;

import static app.weather.curve.ScreenTestSupport.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.res.IdRes;
import app.weather.curve.ScreenTestSupport;
import app.weather.fragment.BaseWeatherFragment;
import fenvaro.app.weather.weather_26.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import stubserver.StubServer;

/**
 * The start command (see README). A fresh install on a device in Tokyo (location allowed) is
 * started from the launcher and taken through the first run to the main screen; with
 * -Dstart.extras=launchTo=hourly,cityId=1 it is then started again with those extras (as a shortcut
 * or a notification does). Prints the window's visible texts and saves target/screens/NAME.png
 * (-Dstart.name, default "start"). The window shows every card of the main screen; frames are
 * paced at 16 ms so the wind card's endless animation lets the looper go idle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h4000dp")
public class StartApp {
    /** As a test's {@code @Rule}: the stand-in server as the app's weather host during each test. */
    public static class HostServer extends org.junit.rules.ExternalResource {
        public final StubServer server = new StubServer();

        @Override
        protected void before() throws Exception {
            server.start(0);
            System.setProperty("weather.host", server.baseUrl());
        }

        @Override
        protected void after() {
            server.stop();
            System.clearProperty("weather.host");
        }

        /** Requests since the last clear whose path starts with one of the prefixes. */
        public List<String> requestsTo(String... prefixes) {
            List<String> hits = new ArrayList<>();
            for (String request : server.requests()) {
                for (String prefix : prefixes) {
                    if (request.startsWith(prefix)) {
                        hits.add(request);
                        break;
                    }
                }
            }
            return hits;
        }

        /** The stand-in server's answer to this path. */
        public String get(String path) throws IOException {
            try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    @Rule
    public final HostServer host = new HostServer();

    @Before
    public void paceFrames() {
        ShadowChoreographer.setPostFrameCallbackDelay(16);
    }

    @Test
    public void start() throws Exception {
        deviceAt(35.68, 139.76);

        Activity activity = launch(new Intent());
        Intent extras = new Intent();
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                if (kv[1].matches("-?\\d+")) extras.putExtra(kv[0], Integer.parseInt(kv[1]));
                else extras.putExtra(kv[0], kv[1]);
            }
        }
        if (extras.getExtras() != null) {
            System.out.println("[start] again from the launcher with " + extras.getExtras());
            activity.finish();
            settle(500);
            activity = launch(extras);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] activity " + activity.getClass().getName());
        // The screen on top: the last view in the activity's screen container.
        View screens = root.findViewById(IdRes._base_ac_weather_div_fragment);
        String texts = texts(screens instanceof ViewGroup && ((ViewGroup) screens).getChildCount() > 0
                ? ((ViewGroup) screens).getChildAt(((ViewGroup) screens).getChildCount() - 1) : root);
        for (String line : texts.split("\n")) {
            if (!line.isEmpty()) System.out.println("[text] " + line);
        }
        String name = System.getProperty("start.name", "start");
        savePng(root, name);
        System.out.println("[start] screen saved to target/screens/" + name + ".png");
    }

    /** Saves the window as target/screens/NAME.png. */
    public static void savePng(View root, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A device at these coordinates that allows location: a new fix of its GPS. */
    public static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * Starts MainActivity from the launcher intent plus the given extras and follows what the app
     * starts itself, pressing what a first-time user presses (Start, Next).
     */
    static Activity launch(Intent extras) throws Exception {
        Intent intent = launcher().putExtras(extras);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int step = 0; step < Integer.getInteger("start.steps", 15); step++) {
            settle(2000);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("[start] started " + next.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(cls, next).setup().get();
                continue;
            }
            View button = findClickable(activity.getWindow().getDecorView(), "start", "next");
            if (button != null) {
                System.out.println("[start] press " + ((TextView) button).getText());
                button.performClick();
            }
        }
        return activity;
    }

    /** The launcher's intent for MainActivity. */
    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** The screen on top: the last of the activity's screen fragments. */
    public static Fragment top(MainActivity activity) {
        return ScreenTestSupport.fragment(activity, BaseWeatherFragment.class);
    }

    /** Settles until the screen on top is of that class (or the time is up); the screen on top. */
    public static Fragment awaitTop(MainActivity activity, Class<?> screen, int millis) {
        for (int t = 0; t < millis && !screen.isInstance(top(activity)); t += 500) settle(500);
        settle(500);
        return top(activity);
    }

    /** Presses Start or Next, as a first-time user does, every 2 s until done (at most steps times). */
    public static void pressStartAndNext(Activity activity, int steps, BooleanSupplier done) {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            settle(2000);
            View button = findClickable(activity.getWindow().getDecorView(), "start", "next");
            if (button != null) button.performClick();
        }
    }

    /** The shown clickable text view under v whose text is one of the words (lower case). */
    public static View findClickable(View v, String... words) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && v.isClickable()) {
            String text = ((TextView) v).getText().toString().toLowerCase();
            for (String word : words) if (text.equals(word)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findClickable(((ViewGroup) v).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the shown text views under v, one a line. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.isShown() && v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
