package databinding;

/**
 * The three parts of a scene page that TypedAnimatorListener kind 9 swaps when a detail opens or
 * closes: the detail panel (root), the list and the list's "no data" line.
 */
public abstract class SceneBinding {
    public final Object root;
    public final Object recyclerView;
    public final Object emptyText;

    protected SceneBinding(Object root, Object recyclerView, Object emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
