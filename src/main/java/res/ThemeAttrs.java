package res;

/** Theme attributes the code reads, copied from R.attr. */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    public static final int drawerArrowStyle = R.attr.drawerArrowStyle;
}
