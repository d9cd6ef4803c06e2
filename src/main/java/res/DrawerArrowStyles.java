package res;

/** Default styles of the drawer-arrow toggle, copied from R.style. */
public final class DrawerArrowStyles {
    private DrawerArrowStyles() {
    }

    public static final int Base_Widget_AppCompat_DrawerArrowToggle = R.style.Base_Widget_AppCompat_DrawerArrowToggle;
}
