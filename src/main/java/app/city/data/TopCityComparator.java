package app.city.data;

import model.CityInfo2;

import java.text.Collator;
import java.util.Comparator;

/** Orders cities by name in the user's language. */
final class TopCityComparator implements Comparator<CityInfo2> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(CityInfo2 a, CityInfo2 b) {
        return collator.compare(a.name, b.name);
    }
}
