/*
 * Abstract store holding an int-keyed SparseArray; subclasses return a Releasable series for each
 * id.
 */
package chart.cache;

import android.util.SparseArray;

import app.release.Releasable;

public abstract class SeriesCache {

    public final SparseArray dataSources = new SparseArray<>();

    public abstract Releasable getSeries(int seriesId);

}
