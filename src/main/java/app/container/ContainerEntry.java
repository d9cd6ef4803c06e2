package app.container;

import android.view.ViewGroup;

import app.dispose.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * One cached container kind: views waiting to be placed (pending) and, for each ViewGroup in use,
 * the object bound to it that must be disposed with it (entries, in insertion order).
 */
public final class ContainerEntry {
    public final Collection pending = new ArrayList();
    public final LinkedHashMap<ViewGroup, Disposable> entries = new LinkedHashMap<>();
}
