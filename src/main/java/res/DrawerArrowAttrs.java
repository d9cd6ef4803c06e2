/*
 * Exposes the drawer-arrow toggle's styleable array together with its attribute indexes, so code
 * reading those attributes from obtainStyledAttributes can refer to them through this class.
 */
package res;

/** The DrawerArrowToggle styleable (appcompat) and its attribute indexes, copied from R.styleable. */
public final class DrawerArrowAttrs {
    private DrawerArrowAttrs() {
    }

    /**
     * The array is shared with R, not copied, so writing into it also changes
     * R.styleable.DrawerArrowToggle.
     */
    public static final int[] DrawerArrowToggle = R.styleable.DrawerArrowToggle;
    /**
     * Each index below is a position within DrawerArrowToggle, valid only for a TypedArray
     * obtained with that array.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = R.styleable.DrawerArrowToggle_arrowHeadLength;
    public static final int DrawerArrowToggle_arrowShaftLength = R.styleable.DrawerArrowToggle_arrowShaftLength;
    public static final int DrawerArrowToggle_barLength = R.styleable.DrawerArrowToggle_barLength;
    public static final int DrawerArrowToggle_color = R.styleable.DrawerArrowToggle_color;
    public static final int DrawerArrowToggle_drawableSize = R.styleable.DrawerArrowToggle_drawableSize;
    public static final int DrawerArrowToggle_gapBetweenBars = R.styleable.DrawerArrowToggle_gapBetweenBars;
    public static final int DrawerArrowToggle_spinBars = R.styleable.DrawerArrowToggle_spinBars;
    public static final int DrawerArrowToggle_thickness = R.styleable.DrawerArrowToggle_thickness;
}
