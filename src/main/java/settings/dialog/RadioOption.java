package settings.dialog;

/**
 * One choice of a radio settings dialog: its stored id, its shown label, and whether it is marked
 * as the recommended choice (shown with iconRes).
 */
public final class RadioOption {
    public final int id;
    public final String label;
    public boolean checked;
    public int iconRes = app.res.DrawableIds.base_ic_settings_recommend_datasource;

    public RadioOption(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
