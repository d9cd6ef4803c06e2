package model;

/** A pair of values, e.g. the hourly and daily lists of one fetch, or a progress and a message. */
public class ForecastLists<A, B> {
    public final A first;
    public final B second;

    public ForecastLists(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
