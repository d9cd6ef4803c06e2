package binders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import items.ItemBinding;
import jma.ui.ReportPageHolder;
import jma.ui.WindyRadarView;
import model.EarthquakeItem;
import model.WeatherReport;
import fenvaro.lib.weather.ui_helper.utils.BindingViewHolder;
import recycler.ItemHolder;

/**
 * List of a JMA page. Kind 2: the report page's press releases; any other kind: the volcano and
 * earthquake page's reports. Rows come from the page's pre-inflated pool; a tap shows the row in the
 * page's detail view (the report's web page, or the whole feed entry) and slides it in.
 */
public final class ItemAdapter extends recycler.ItemAdapter {
    public final Object owner;

    public ItemAdapter(Object owner, int kind) {
        super(kind);
        this.owner = owner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (mode == 2) {
            ReportPageHolder page = (ReportPageHolder) owner;
            view = (View) page.layoutAdapter.obtain();
        } else {
            WindyRadarView page = (WindyRadarView) owner;
            view = (View) page.layoutAdapter.obtain();
        }
        ItemBinding binding = ItemBinding.bind(view);
        BindingViewHolder holder = new BindingViewHolder(view, binding);
        if (mode == 2) {
            ReportPageHolder page = (ReportPageHolder) owner;
            page.boundItems.add(holder);
            ReportPageHolder.applyTextStyle(binding, page.primaryColor, page.secondaryColor, page.textScale);
        } else {
            WindyRadarView page = (WindyRadarView) owner;
            page.boundItems.add(holder);
            ReportPageHolder.applyTextStyle(binding, page.primaryColor, page.secondaryColor, page.textScale);
        }
        holder.setListener((View.OnClickListener) v -> open(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        ItemBinding binding = (ItemBinding) itemHolder.binding;
        Object item = items.get(position);
        itemHolder.item = item;
        fill(binding, item);
    }

    /** Title, time and text of a report (WeatherReport) or feed entry (EarthquakeItem). */
    public static void fill(ItemBinding binding, Object item) {
        if (item instanceof WeatherReport) {
            WeatherReport report = (WeatherReport) item;
            binding.titleView.setText(report.title);
            binding.summaryView.setText(WeatherReport.formatTime(report.publishTime));
            binding.detailView.setText(report.detail);
        } else {
            EarthquakeItem entry = (EarthquakeItem) item;
            binding.titleView.setText(entry.title);
            binding.summaryView.setText(WeatherReport.formatTime(entry.time));
            binding.detailView.setText(entry.summary);
        }
    }

    /** Opens the tapped row's page in the detail view; repeated quick taps and open pages are ignored. */
    private void open(ItemHolder holder) {
        if (WeatherAppState.isRapidCall() || holder.item == null) {
            return;
        }
        if (mode == 2) {
            ReportPageHolder page = (ReportPageHolder) owner;
            if (page.expanded || page.animator.animatorSet.isRunning()) {
                return;
            }
            page.expanded = true;
            ((_JmaReportWebView) page.binding.contentView).loadReport(((WeatherReport) holder.item).url);
            page.animator.animatorSet.start();
        } else {
            WindyRadarView page = (WindyRadarView) owner;
            if (page.expanded || page.animator.animatorSet.isRunning()) {
                return;
            }
            page.expanded = true;
            fill(page.detailBinding, holder.item);
            page.animator.animatorSet.start();
        }
    }
}
