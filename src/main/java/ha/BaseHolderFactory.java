package ha;

/**
 * Base of the main screen's card-holder factories: create() builds one holder. capacity is how
 * many holders of the kind a page set is expected to need (HolderFactory sizes it by the number
 * of saved cities); the holders themselves are built on demand by the card list on the main
 * thread, because cards with scenes observe lifecycles.
 */
public abstract class BaseHolderFactory {
    public int capacity;

    public BaseHolderFactory(int capacity) {
        this.capacity = capacity;
    }

    public abstract Object create();

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
