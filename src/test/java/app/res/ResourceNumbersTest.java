/*
 * Uses reflection and the test app's Resources to check the four holder classes. Each public
 * static field must equal the id that the resource table gives for a resource of the same name and
 * type in the package weather.channel. Names with no such resource are skipped, and the test fails
 * if no field was compared at all.
 */
package app.res;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import app.city.data.StringRes;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The numbers that the holders in the tree give resolve to the resource of the field's name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceNumbersTest {

    @Test
    public void everyShippedResourceKeepsItsHolderNumber() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> holder : new Class<?>[] {LayoutIds.class, DrawableIds.class, ColorResources.class, StringRes.class}) {
            for (Field f : holder.getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                // The holder class decides which resource type is looked up; any holder not
                // matched before is treated as a string holder.
                String type = holder == LayoutIds.class ? "layout" : holder == DrawableIds.class ? "drawable"
                        : holder == ColorResources.class ? "color" : "string";
                int byName = res.getIdentifier(f.getName(), type, "weather.channel");
                // getIdentifier returns 0 when no resource of that name and type exists.
                if (byName == 0) continue; // not shipped
                assertEquals(holder.getSimpleName() + "." + f.getName(), f.getInt(null), byName);
                checked++;
            }
        }
        // Fails a run in which every field was skipped, which would otherwise pass without
        // comparing anything.
        assertEquals(true, checked > 0);
    }
}
