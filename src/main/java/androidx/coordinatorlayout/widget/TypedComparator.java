package androidx.coordinatorlayout.widget;

import java.util.Comparator;

import settings.dialog.RadioOption;

/**
 * The app's comparator of data-source options (not a coordinatorlayout class, only filed under
 * this package). Kinds 12 and 13 (the two data-source rows) put the recommended option first and
 * keep the given order otherwise.
 */
public final class TypedComparator implements Comparator<Object> {
    public final int kind;

    public TypedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 6) {
            // Kind 6 (LocationRepository.sortLocations): the located city first, then list position, then id.
            app.city.data.CityWeather x = (app.city.data.CityWeather) a;
            app.city.data.CityWeather y = (app.city.data.CityWeather) b;
            if (x.city.current != y.city.current) {
                return x.city.current ? -1 : 1;
            }
            return x.city.position != y.city.position ? Integer.compare(x.city.position, y.city.position) : Integer.compare(x.city.id, y.city.id);
        }
        return Boolean.compare(((RadioOption) b).checked, ((RadioOption) a).checked);
    }
}
