package app.release;

/** Something holding resources that it gives back on release(). */
public interface Releasable {
    void release();
}
