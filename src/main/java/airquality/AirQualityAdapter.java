package airquality;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import databinding.AirQualityDailyHolder;
import model.AirQualityItem;
import recycler.ItemHolder;
import util.PlaceholderItems;

/**
 * Source of the air-quality daily list (MultiTypeAdapter type 4): the days' index values, the row
 * views and the text style of the rows.
 */
public final class AirQualityAdapter {
    public final ArrayList<AirQualityItem> items = new ArrayList<>();
    public final PlaceholderItems itemViewFactory;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
    public final SimpleDateFormat weekFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    public float fontScale = 1.0F;
    public int primaryColor = 0xFFFFFFFF;
    public int secondaryColor = 0xB3FFFFFF;

    public AirQualityAdapter(PlaceholderItems itemViewFactory) {
        this.itemViewFactory = itemViewFactory;
    }

    /** Draws the row's day against the highest index of the list. */
    public static void bindChart(AirQualityAdapter adapter, ItemHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        int max = 1;
        for (AirQualityItem item : adapter.items) {
            max = Math.max(max, item.value);
        }
        AirQualityItem item = adapter.items.get(position);
        AirQualityDailyHolder binding = (AirQualityDailyHolder) holder.tag;
        binding.maxBar.setValue(item.value / (float) max, item.valueText, item.color);
        binding.minBar.setValue(item.value / (float) max, item.levelName, item.color);
        binding.curve.setValue(item.value / (float) max, item.color);
    }
}
