package model;

/**
 * One entry of a forecast list. time is the moment the entry stands for (ms since the epoch),
 * fetchTime the moment its data was downloaded.
 */
public abstract class ForecastItem {
    public int cityId;
    public long time;
    public long fetchTime;
    public int index;
    public java.util.ArrayList<DetailItem> details = new java.util.ArrayList<DetailItem>();

    public long time() {
        return time;
    }

    /** The detail of the given quantity (DetailItem.id), or null when this entry has none. */
    public DetailItem getDetail(int id) {
        for (DetailItem item : details) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /** Adds (or replaces the value of) the detail of quantity id; a null value adds nothing. */
    public void putDetail(int id, int type, int titleRes, int iconRes, String label, String value) {
        if (value == null) {
            return;
        }
        DetailItem item = getDetail(id);
        if (item == null) {
            details.add(new DetailItem(id, type, titleRes, iconRes, label, value));
        } else {
            item.value = value;
        }
    }

    public boolean isInvalid() {
        return time <= 0;
    }
}
