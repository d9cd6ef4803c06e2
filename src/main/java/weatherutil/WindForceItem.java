package weatherutil;

/**
 * One row of the Beaufort wind force table: the force level (0 to 12), the string resource of its
 * name and the speed range text in the chosen unit.
 */
public final class WindForceItem {
    public final int level;
    public final int title;
    public final String subTitle;

    public WindForceItem(int level, int title, String subTitle) {
        this.level = level;
        this.title = title;
        this.subTitle = subTitle;
    }
}
