/*
 * Gives five fragment transition animation resource ids names in one class; each constant holds
 * the same int as its R.anim field.
 */
package res;

/**
 * Fragment transition animations (from R.anim).
 */
public final class AnimIds {
    public static final int fg_open_enter = R.anim.fg_open_enter;
    public static final int fg_open_exit = R.anim.fg_open_exit;
    public static final int fg_close_enter = R.anim.fg_close_enter;
    public static final int fg_close_exit = R.anim.fg_close_exit;
    public static final int anim_translate = R.anim.anim_translate;

    /**
     * The private constructor blocks instances.
     */
    private AnimIds() {
    }
}
