/*
 * Builds and drives one card that lists feed items. Type 1 inflates an earthquake card with two
 * item rows, and every other type a report card with four. The constructor wires the inflated
 * views into a binding object and binds updater to the lifecycle. The static bind helpers fill or
 * hide one row from a list, onStyleChanged restyles every row, and onRefresh asks the matching
 * singleton loader to fetch. The type field picks the branch in every override, so the constructor
 * and the overrides must agree on which binding class each type stores.
 */
package jma.ui;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.MergedBinding;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import binders.SceneDataBinder;
import androidx.viewbinding.ViewBinding;
import app.res.IdRes;
import app.weather.view.ViewLayoutIds;
import fenvaro.lib.weather.base.base_view.ads.DispatchingObserver;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.utils.LifecycleBinder;
import items.ItemBinding;
import model.EarthquakeItem;
import model.WeatherReport;
import pagebase.BaseSceneHelper;
import app.binding.VisibilityBox;
import app.task.runner.TaskRunnable;
import views.ViewFinder;

import java.util.ArrayList;

public final class JmaCardHolder extends BaseSceneHelper
{
    /**
     * Holds a MergedBinding for the report card or a VisibilityBox for the earthquake card,
     * depending on type; onStyleChanged casts it back by the same rule.
     */
    public final ViewBinding binding;
    public final Observer adsController;
    public final Lifecycle lifecycleOwner;
    public final LifecycleBinder updater;
    /**
     * Chooses layout and behaviour: 1 means the earthquake card, and any other value means the
     * report card in both the constructor and the style hook.
     */
    public final int type;

    public JmaCardHolder(FrameLayout frameLayout, Lifecycle owner, int type)
    {
        this.type = type;
        switch (type)
        {
            default:
            {
                adsController = new DispatchingObserver(this, 5);
                updater = new SceneDataBinder(this);
                View view = LayoutInflater.from(frameLayout.getContext())
                        .inflate(ViewLayoutIds._base_view_jma_report_card, frameLayout, false);
                // The inflated view is attached before the lookups, so it stays inside frameLayout
                // even when a required child is missing and the constructor throws.
                frameLayout.addView(view);
                // viewId is updated before each lookup, so when one returns null it still names
                // that missing view for the exception at the end of the branch.
                int viewId = IdRes.base_jma_ProgressBar;
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewFinder.findChildViewById(viewId, view);
                if (null != progressBar)
                {
                    viewId = IdRes.base_view_jma_report_item_0;
                    View childView = ViewFinder.findChildViewById(viewId, view);
                    if (null != childView)
                    {
                        ItemBinding bind = ItemBinding.bind(childView);
                        viewId = IdRes.base_view_jma_report_item_1;
                        childView = ViewFinder.findChildViewById(viewId, view);
                        if (null != childView)
                        {
                            ItemBinding bind1 = ItemBinding.bind(childView);
                            viewId = IdRes.base_view_jma_report_item_2;
                            childView = ViewFinder.findChildViewById(viewId, view);
                            if (null != childView)
                            {
                                ItemBinding bind2 = ItemBinding.bind(childView);
                                viewId = IdRes.base_view_jma_report_item_3;
                                childView = ViewFinder.findChildViewById(viewId, view);
                                if (null != childView)
                                {
                                    ItemBinding bind3 = ItemBinding.bind(childView);
                                    // The layout's root must itself be a _HelperRootView, or this
                                    // cast throws ClassCastException.
                                    _HelperRootView rootView = (_HelperRootView) view;
                                    MergedBinding binding = new MergedBinding(rootView, progressBar, bind, bind1, bind2, bind3, 5);
                                    this.binding = binding;
                                    this.lifecycleOwner = owner;
                                    setRootView(rootView);
                                    // On the main thread, updater is bound to the owner at once.
                                    // From any other thread, a task built from this holder is
                                    // posted to the main looper and the constructor returns
                                    // without binding here.
                                    if (Looper.getMainLooper() == Looper.myLooper())
                                    {
                                        updater.bind(owner);
                                    } else
                                    {
                                        Looper mainLooper = Looper.getMainLooper();
                                        new Handler(mainLooper).post(new TaskRunnable(this, 28));
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; getResourceName turns the failing id into its
                // resource name for the message.
                String res = view.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(res));
            }
            case 1:{
                // The earthquake card needs only the progress bar and two item rows, held together
                // in a VisibilityBox.
                adsController = new DispatchingObserver(this, 7);
                updater = new SceneDataBinder(this, 5);
                View view = LayoutInflater.from(frameLayout.getContext())
                        .inflate(ViewLayoutIds._base_view_jma_earthquake_card, frameLayout, false);
                frameLayout.addView(view);
                int viewId = IdRes.base_jma_ProgressBar;
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewFinder.findChildViewById(viewId, view);
                if (null != progressBar)
                {
                    viewId = IdRes.base_view_jma_earthquake_item_0;
                    View childView = ViewFinder.findChildViewById(viewId, view);
                    if (null != childView)
                    {
                        ItemBinding item0View = ItemBinding.bind(childView);
                        viewId = IdRes.base_view_jma_earthquake_item_1;
                        childView = ViewFinder.findChildViewById(viewId, view);
                        if (null != childView)
                        {
                            ItemBinding item1View = ItemBinding.bind(childView);
                            _HelperRootView rootView = (_HelperRootView) view;
                            VisibilityBox earthquakeBinding = new VisibilityBox(rootView, progressBar, item0View, item1View, 7);
                            this.binding = earthquakeBinding;
                            this.lifecycleOwner = owner;
                            setRootView(rootView);
                            if (Looper.getMainLooper() == Looper.myLooper())
                            {
                                updater.bind(owner);
                            } else
                            {
                                Looper mainLooper = Looper.getMainLooper();
                                new Handler(mainLooper).post(new DeferredTask(this, 1));
                            }
                            return;
                        }
                    }
                }
                String res = view.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(res));
            }
        }
    }

    /**
     * Fills one row from the earthquake list. When the list is longer than index and the entry is
     * not null, the row is shown with a 1-based number before the title (index 0 and title "Quake"
     * give "1.Quake"), the summary is set and the detail view is hidden. Otherwise, including for
     * an empty list, the row is set to GONE. Entries must be EarthquakeItem or the cast throws.
     */
    public static void bindEarthquakeItem(JmaCardHolder jmaCardHolder, ArrayList arrayList, int index, ItemBinding binding)
    {
        // Makes a null holder fail with NullPointerException; the holder is not used otherwise.
        jmaCardHolder.getClass();
        if (arrayList.size() > index)
        {
            EarthquakeItem earthquakeItem = (EarthquakeItem) arrayList.get(index);
            if (null != earthquakeItem)
            {
                binding.root.setVisibility(View.VISIBLE);
                String title = (index + 1) + ".";
                title = title + earthquakeItem.title;
                binding.titleView.setText(title);
                title = earthquakeItem.summary;
                binding.summaryView.setText(title);
                binding.detailView.setVisibility(View.GONE);
                return;
            }
        }
        binding.root.setVisibility(View.GONE);
    }

    /**
     * Follows the same show-or-hide rule for WeatherReport entries. The summary line shows
     * publishTime as formatted by WeatherReport.formatTime, and the detail view gets the report
     * detail while its visibility is left as it was.
     */
    public static void bindReportItem(JmaCardHolder jmaCardHolder, ArrayList arrayList, int index, ItemBinding binding)
    {
        jmaCardHolder.getClass();
        if (arrayList.size() > index)
        {
            WeatherReport weatherReport = (WeatherReport) arrayList.get(index);
            if (null != weatherReport)
            {
                binding.root.setVisibility(View.VISIBLE);
                String title = (index + 1) + ".";
                title = title + weatherReport.title;
                binding.titleView.setText(title);
                title = WeatherReport.formatTime(weatherReport.publishTime);
                binding.summaryView.setText(title);
                title = weatherReport.detail;
                binding.detailView.setText(title);
                return;
            }
        }
        binding.root.setVisibility(View.GONE);
    }

    /**
     * This and the private hooks below have empty bodies, so the overrides that forward to them
     * have no effect beyond the call.
     */
    private void onStateChanged(int src, int dst, boolean change)
    {
    }

    private void onScrolled(int offset, int maxOffset, boolean changed)
    {

    }

    private void onResumed()
    {
    }

    private void onPaused()
    {

    }

    private void onDestroyed()
    {
    }

    private void onStarted()
    {

    }

    /**
     * Title text gets primary and the other two views get secondary. Sizes are in sp (unit 1): 16
     * times scale for the title and 15 times scale for the rest, so a scale of 1.2 gives 19.2 sp
     * and 18 sp.
     */
    public static void applyReportTextStyle(ItemBinding binding, int primary, int secondary, float scale)
    {
        binding.titleView.setTextColor(primary);
        binding.summaryView.setTextColor(secondary);
        binding.detailView.setTextColor(secondary);
        binding.titleView.setTextSize(1, 16.0F * scale);
        float smallSize = scale * 15.0F;
        binding.summaryView.setTextSize(1, smallSize);
        binding.detailView.setTextSize(1, smallSize);
    }

    /**
     * Uses the same colours and sizes as applyReportTextStyle, applied to an earthquake row.
     */
    public static void applyEarthquakeTextStyle(ItemBinding binding, int primary, int secondary, float scale)
    {
        binding.titleView.setTextColor(primary);
        binding.summaryView.setTextColor(secondary);
        binding.detailView.setTextColor(secondary);
        binding.titleView.setTextSize(1, 16.0F * scale);
        float smallSize = scale * 15.0F;
        binding.summaryView.setTextSize(1, smallSize);
        binding.detailView.setTextSize(1, smallSize);
    }

    @Override
    public final void onScrollChanged(int offset, int maxOffset, boolean changed)
    {
        // Types 0 and 1 forward to onScrolled; any other type ignores the event.
        int kind = type;
        switch (kind)
        {
            case 0:
            {
                onScrolled(offset, maxOffset, changed);
                break;
            }

            case 1:
            {
                onScrolled(offset, maxOffset, changed);
                break;
            }
        }
    }

    @Override
    public final void onAttach()
    {
        // Types 0 and 1 forward to onStarted; any other type does nothing.
        int kind = type;
        switch (kind)
        {
            case 0:
            {
                onStarted();
                break;
            }

            case 1:
            {
                onStarted();
                break;
            }
        }
    }

    @Override
    public final void onDetach()
    {
        // Detaching forwards to onResumed, and only for types 0 and 1.
        int kind = type;
        switch (kind)
        {
            case 0:
            {
                onResumed();
                break;
            }

            case 1:
            {
                onResumed();
                break;
            }
        }
    }

    @Override
    public final void onRefresh(int reason)
    {
        // Type 0 refreshes the press list; every other type, 1 included, refreshes the earthquake
        // feed. Either load call may return without fetching while its data is fresh or a fetch is
        // pending.
        switch (type)
        {
            case 0:
            {
                PressListLoader.INSTANCE.load();
                break;
            }

            default:
            {
                EarthquakeFeedLoader.INSTANCE.load();
                break;
            }
        }
    }

    @Override
    public final void onStyleChanged(float scale, int primary, int secondary)
    {
        // Must match the constructor's choice: type 1 stored a VisibilityBox and every other type
        // a MergedBinding, and the casts below throw ClassCastException on the other kind.
        switch (type)
        {
            default:
            {
                // All four report rows get the same style, and then the progress bar tint is set
                // to opaque white (-1) whatever colours were passed in.
                MergedBinding binding = (MergedBinding) this.binding;
                applyReportTextStyle((ItemBinding) binding.d_3, primary, secondary, scale);
                applyReportTextStyle((ItemBinding) binding.e_3, primary, secondary, scale);
                applyReportTextStyle((ItemBinding) binding.f, primary, secondary, scale);
                applyReportTextStyle((ItemBinding) binding.g, primary, secondary, scale);
                ((ContentLoadingProgressBar) binding.c).setIndeterminateTintList(ColorStateList.valueOf(-1));
                break;
            }

            case 1:
            {
                // Both earthquake rows get the style, and the progress bar is tinted opaque white
                // just as on the report card.
                VisibilityBox binding = (VisibilityBox) this.binding;
                applyEarthquakeTextStyle((ItemBinding) binding.item0, primary, secondary, scale);
                applyEarthquakeTextStyle((ItemBinding) binding.item1, primary, secondary, scale);
                ((ContentLoadingProgressBar) binding.progressBar).setIndeterminateTintList(ColorStateList.valueOf(-1));
                break;
            }
        }
    }
}
