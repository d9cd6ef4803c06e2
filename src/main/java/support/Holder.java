package support;

/** A mutable reference handed to a task. */
public final class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
