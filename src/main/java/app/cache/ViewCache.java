/*
 * Caches containers in a SparseArray keyed by int id, and release() empties each one in place
 * while leaving it registered in the array.
 */
package app.cache;

import android.util.SparseArray;
import android.view.ViewGroup;

import app.container.ContainerEntry;
import app.dispose.Disposable;
import app.release.Releasable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 该类的主要作用是各种View的缓存, 以ID做为key
 */
public final class ViewCache implements Releasable {

    public final SparseArray caches = new SparseArray();

    @Override
    public final void release() {
        SparseArray caches = this.caches;
        for (int i = 0, size = caches.size(); i < size; ++i) {
            final ContainerEntry container = (ContainerEntry) caches.valueAt(i);
            container.pending.clear();
            LinkedHashMap entries = container.entries;
            // The entries map is cleared only after this loop, because removing from a
            // LinkedHashMap inside its own for-each would throw ConcurrentModificationException.
            // The loop visits entries in insertion order.
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                //释放与该ViewGroup关联的对象
                ((Disposable) entry.getValue()).dispose();

                //移除该ViewGroup中的所有子View
                ((ViewGroup) entry.getKey()).removeAllViews();
            }

            //清空该缓存
            entries.clear();
        }
    }
}
