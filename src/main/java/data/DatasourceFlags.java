package data;

/**
 * Build flags of the data-source rows: proVersionEnabled is set in the paid ("pro") build, whose
 * settings screen has the premium data-source row (switches at once, no rewarded video). This is
 * the free build: nothing is bought (the billing stand-in answers unpaid), so it stays false.
 */
public final class DatasourceFlags {
    public static boolean proVersionEnabled = false;

    private DatasourceFlags() {
    }
}
