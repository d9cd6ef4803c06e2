package scroll.sync;

/**
 * Marks the object that supplies a TabRecyclerView's tabs. The tab view only keeps it; the tab
 * items are read through the concrete subclass.
 */
public abstract class TabAdapter {
}
