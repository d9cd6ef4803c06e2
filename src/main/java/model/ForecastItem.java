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

    /** The detail row of the given type, or null when this entry has none. */
    public DetailItem getDetail(int type) {
        for (DetailItem item : details) {
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }

    public void putDetail(int type, int titleRes, int iconRes, String value) {
        if (value == null) {
            return;
        }
        DetailItem item = getDetail(type);
        if (item == null) {
            item = new DetailItem(type, titleRes, iconRes, value);
            details.add(item);
        } else {
            item.value = value;
        }
    }

    public boolean isInvalid() {
        return time <= 0;
    }
}
