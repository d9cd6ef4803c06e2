package weather.channel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import fenvaro.app.weather.weather_26.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/**
 * The start command (see README): App and MainActivity from the launcher intent, with the extras
 * given as -Dstart.extras=launchTo=hourly,cityId=2, against the stand-in server; prints the
 * window's visible texts and saves target/screens/NAME.png (-Dstart.name, default "start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {
    private final StubServer server = new StubServer();

    @Before
    public void startServer() throws Exception {
        server.start(0);
        System.setProperty("weather.host", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
        }
        Activity activity = run(Robolectric.buildActivity(MainActivity.class, intent));
        // Follow the activities the app starts itself (the terms screen first, then the main screen).
        for (int i = 0; i < 4; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            System.out.println("[start] started " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = run(Robolectric.buildActivity(cls, next));
            if (cls.getSimpleName().equals("LaunchActivity")) {
                // The user agrees to the terms: the Start button.
                View agree = findClickable(activity.getWindow().getDecorView(), "start");
                if (agree != null) agree.performClick();
                settle(activity, 2000);
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] activity " + activity.getClass().getName());
        printTexts(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, System.getProperty("start.name", "start") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved to " + png.getPath());
    }

    private static Activity run(ActivityController<? extends Activity> controller) throws Exception {
        Activity activity = controller.setup().get();
        settle(activity, Integer.getInteger("start.millis", 12000));
        return activity;
    }

    /** Lets the app's background work and the main looper run for the given (virtual and real) time. */
    private static void settle(Activity activity, int millis) throws Exception {
        for (int t = 0; t < millis; t += 200) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static View findClickable(View v, String word) {
        if (v instanceof TextView && v.isClickable()
                && ((TextView) v).getText().toString().toLowerCase().contains(word)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findClickable(((ViewGroup) v).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("[text] " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
