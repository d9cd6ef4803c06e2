/*
 * Holds AdSlot values in a SparseArray keyed by int. release() walks every value but leaves the
 * entries in place. Each value must be a non-null AdSlot, or the cast or the getClass call throws
 * during release.
 */
package app.ads;

import android.util.SparseArray;

import app.release.Releasable;
import app.slot.AdSlot;

public final class ReleasableCache implements Releasable {

    public final SparseArray entries = new SparseArray();

    public ReleasableCache() {}

    @Override
    public final void release() {
        SparseArray sparseArray = this.entries;
        int iSize = sparseArray.size();
        for (int i = 0; i < iSize; i++) {
            AdSlot adSlot = (AdSlot) sparseArray.valueAt(i);
            adSlot.getClass();
        }
    }
}
