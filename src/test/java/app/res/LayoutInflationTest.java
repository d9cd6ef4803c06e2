package app.res;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import fenvaro.app.weather.weather_26.MainActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout of src/main/res/layout inflates in the app's activity (custom views by class name, the types the
 * code casts to), and every view binding of the tree (a class with a static bind(View) or
 * inflate(LayoutInflater, ViewGroup) that throws when a looked-up view is missing) finds its views
 * in a shipped layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LayoutInflationTest {

    @Test
    public void everyLayoutInflatesAndEveryBindingFindsItsViews() throws Exception {
        // The app's own host (settings rows take it as their activity), created only: no screen
        // of it starts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        Map<String, View> roots = new LinkedHashMap<>();
        List<String> failed = new ArrayList<>();
        for (Field f : res.R.layout.class.getFields()) {
            if (!new File("src/main/res/layout", f.getName() + ".xml").exists()) continue; // a library's
            FrameLayout parent = new FrameLayout(activity);
            try {
                inflater.inflate(f.getInt(null), parent, true);
                roots.put(f.getName(), parent);
            } catch (RuntimeException e) {
                failed.add(f.getName() + ": " + rootCause(e));
            }
        }
        assertTrue("layouts that do not inflate:\n" + String.join("\n", failed), failed.isEmpty());
        assertTrue(roots.size() > 100);

        List<String> unbound = new ArrayList<>();
        int bindings = 0;
        for (Method m : bindingMethods()) {
            bindings++;
            String name = m.getDeclaringClass().getName() + "." + m.getName();
            if (m.getParameterTypes()[0] == LayoutInflater.class) {
                try {
                    m.invoke(null, inflater, new FrameLayout(activity));
                } catch (InvocationTargetException e) {
                    unbound.add(name + ": " + rootCause(e));
                }
            } else if (!bindsSomewhere(m, roots.values())) {
                unbound.add(name + ": no layout holds its views");
            }
        }
        assertTrue("bindings that miss views:\n" + String.join("\n", unbound), unbound.isEmpty());
        assertTrue(bindings > 5);
    }

    /** True when bind(view) succeeds on some view of the inflated layouts. */
    private static boolean bindsSomewhere(Method bind, Iterable<View> roots) throws IllegalAccessException {
        for (View root : roots) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View v : views) {
                try {
                    if (bind.invoke(null, v) != null) return true;
                } catch (InvocationTargetException ignored) {
                    // not this view
                }
            }
        }
        return false;
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The app's static bind(View) / inflate(LayoutInflater, ViewGroup) methods, from its class files. */
    private static List<Method> bindingMethods() throws Exception {
        Path classes = Path.of("target", "classes");
        List<Method> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path p : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".class"))::iterator) {
                String bytes = new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1);
                if (!bytes.contains("(Landroid/view/View;)") && !bytes.contains("(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)")) {
                    continue;
                }
                String name = classes.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Method[] methods;
                try {
                    methods = Class.forName(name, false, LayoutIds.class.getClassLoader()).getDeclaredMethods();
                } catch (Throwable notLoadable) {
                    continue;
                }
                for (Method m : methods) {
                    Class<?>[] params = m.getParameterTypes();
                    boolean bind = m.getName().equals("bind") && params.length == 1 && params[0] == View.class;
                    boolean inflate = m.getName().equals("inflate") && params.length == 2
                            && params[0] == LayoutInflater.class && params[1] == ViewGroup.class;
                    if ((bind || inflate) && Modifier.isStatic(m.getModifiers()) && m.getReturnType() != View.class) {
                        m.setAccessible(true);
                        found.add(m);
                    }
                }
            }
        }
        return found;
    }

    private static String rootCause(Throwable e) {
        while (e.getCause() != null) e = e.getCause();
        return e.toString();
    }
}
