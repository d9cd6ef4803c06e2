/*
 * Shows up to nine index cells in a three-column grid for the bound city. The constructor sizes
 * every cell to a third of the screen and removes the cells past nine. updateItems then picks the
 * entries whose 24-hour span contains the current time and writes them, in order, into the first
 * cells. While no entry qualifies, the progress view is shown and the card background is hidden.
 */
package app.weather.main;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.city.data.CityWeather;
import app.city.data.WeatherDataSet;
import app.ui.binding.LifeIndexCardBinding;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import app.ui.cell.GridCellBinding;
import model.AlertTime;

import java.util.ArrayList;

public final class ForecastGridHolder extends BaseWeatherHolder {
    /** The card index HolderFactory builds this holder for. */
    public static final int VIEW_TYPE = 4;

    public final LifeIndexCardBinding binding;
    public final GridCellBinding[] itemViews;

    /**
     * Nine cells, with the Flow wrapping at three, gives three full rows.
     */
    public final int maxItems = 9;

    public CityWeather weatherData;

    public ForecastGridHolder(LifeIndexCardBinding binding, MainActivity activity, MainFragment host) {
        super(binding, activity, host);
        this.binding = binding;
        ((androidx.constraintlayout.helper.widget.Flow) binding.flow).setMaxElementsWrap(3);
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, this.activity.getDisplayMetrics());
        // Each cell is a third of the screen width minus the 12 dp padding, less one pixel. At
        // 1080 px wide and density 3 the padding is 36 px, so the width is (1080 - 36) / 3 - 1 =
        // 347.
        final int width = (int) ((this.activity.getDisplayMetrics().widthPixels - padding) / 3) - 1;
        // The binding holds the cells in id order item_0, 1, 10, 11, 2 ... 9; listed here by number,
        // so cells 0 to 8 are filled and 9 to 11 removed.
        this.itemViews = new GridCellBinding[]{
                binding.itemOne, binding.itemTwo, binding.itemFive, binding.itemSix, binding.itemSeven,
                binding.itemEight, binding.itemNine, binding.itemTen, binding.itemEleven, binding.itemTwelve,
                binding.itemThree, binding.itemFour,
        };
        for (int i = 0; i < this.itemViews.length; i++) {
            ViewGroup.LayoutParams layoutParams =
                    ((ConstraintLayout) this.itemViews[i].root).getLayoutParams();
            layoutParams.width = width;
            // Cells from index 9 on are sized but then detached from the root, so they never
            // appear. updateItems touches only indices below maxItems.
            if (i >= this.maxItems) {
                this.binding.root.removeView((ConstraintLayout) this.itemViews[i].root);
            }
        }
        this.binding.container.setOnClickListener(new androidx.appcompat.app.TypedClickListener(this, 17));
    }

    @Override
    public final int getRequiredFlags() {
        return CityWeather.FLAG_LIFE_INDEX;
    }

    @Override
    public final void bindWeather(CityWeather weatherData) {
        this.weatherData = weatherData;
        updateItems();
    }

    @Override
    public final void setExpanded(boolean expanded) {

    }

    @Override
    public final void handleFlags(int flags) {
        // Any flag change rebuilds the whole grid.
        updateItems();
    }

    public final void updateItems() {
        if (this.weatherData == null) return;
        WeatherDataSet dataSet = this.weatherData.dataSet;
        final ArrayList<AlertTime> items = new ArrayList<>();
        long currentTimeMillis = System.currentTimeMillis();
        // Keep items whose 24-hour span covers the current time, up to maxItems
        for (AlertTime item : (ArrayList<AlertTime>) ((CityWeather) dataSet.owner).getLifeIndexes()) {
            long startTime = item.startTime;
            // Keeps an item only when startTime <= now < startTime + 86,400,000. An item that
            // started 3 hours ago stays, while one that started 25 hours ago, or starts in the
            // future, is skipped.
            if (startTime > currentTimeMillis || startTime + 86400000L <= currentTimeMillis) {
                continue;
            }
            items.add(item);
            // Stops at nine so the list never outgrows the cells that exist.
            if (items.size() == maxItems) {
                break;
            }
        }
        binding.progress.setVisibility(items.isEmpty()? View.VISIBLE: View.GONE);
        binding.cardBg.setVisibility(items.isEmpty()? View.INVISIBLE: View.VISIBLE);
        // Only the first items.size() cells are written and shown. Cells past that are hidden.
        for (int i = 0; i < maxItems; i++) {
            final GridCellBinding view = this.itemViews[i];
            ((ConstraintLayout) view.root).setVisibility(i < items.size() ? View.VISIBLE : View.INVISIBLE);
            if (i >= items.size()) continue;
            final AlertTime item = items.get(i);
            view.icon.setImageResource(item.iconRes);
            view.title.setText(item.title);
            view.value.setText(item.value);
        }
    }
}
