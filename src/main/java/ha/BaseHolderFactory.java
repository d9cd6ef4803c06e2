package ha;

import java.util.ArrayDeque;

/**
 * A pool of items built ahead of use by {@link #create()}: setCapacity fills it up to the given
 * count, obtain hands the prepared items out and builds a new one once the pool is empty.
 */
public abstract class BaseHolderFactory {
    public final ArrayDeque<Object> pool = new ArrayDeque<>();
    public int capacity;

    /** Builds nothing yet: a subclass's create() may need fields its constructor sets later. */
    public BaseHolderFactory(int capacity) {
        this.capacity = capacity;
    }

    public abstract Object create();

    /** Sets how many items are kept ready and builds the missing ones now. */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
        while (this.pool.size() < capacity) {
            this.pool.add(create());
        }
    }

    /** A prepared item, or a new one when none is left. */
    public Object obtain() {
        Object item = this.pool.poll();
        return item != null ? item : create();
    }
}
