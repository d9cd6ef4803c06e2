package bitmaps;

import android.util.SparseArray;

/**
 * Drawings cached by key (icons rendered with text); emptied when the main activity goes.
 */
public abstract class BitmapCache {
    public static final SparseArray bitmaps = new SparseArray();
}
