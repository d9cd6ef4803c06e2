package app.dispose;

/** Something bound to a view that gives its resources back when the view is dropped. */
public interface Disposable {
    void dispose();
}
