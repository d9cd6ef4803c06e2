/*
 * Builds a page that holds a vertical list of rows and a report web view, plus a two-step slide
 * that moves the list out to the left and the web view in from the right. The constructor inflates
 * the page, requires three child views, wires the list adapter and binds refreshAction to the
 * lifecycle. While attached, the page registers a back-press callback with the activity.
 * onStyleChanged records the style and restyles every row in boundItems, and onRefresh asks the
 * press-list loader to fetch.
 */
package jma.ui;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binders.ItemAdapter;
import binders.SceneDataBinder;
import callbacks.BackPressCallback;
import app.weather.scene.TypedAnimatorListener;
import app.res.IdRes;
import app.weather.view.ViewLayoutIds;
import fenvaro.lib.weather.base.base_view.ads.DispatchingObserver;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import fenvaro.lib.weather.ui_helper.utils.BindingViewHolder;
import fenvaro.lib.weather.ui_helper.utils.TimelineAnimator;
import fenvaro.lib.weather.ui_helper.utils.ViewPreloader;
import items.ItemBinding;
import pages.GridCellBinding;
import pagebase.BaseSceneHelper;
import views.ViewFinder;

import java.util.HashSet;

public final class ReportPageHolder extends BaseSceneHelper
{
    public final FragmentActivity activity;
    public final GridCellBinding binding;
    public final Lifecycle lifecycleOwner;

    /**
     * Holds the row holders that the style hook restyles; entries are cast to BindingViewHolder,
     * so any other kind of object makes onStyleChanged throw.
     */
    public final HashSet boundItems;
    public final TimelineAnimator animator;
    public final DispatchingObserver dataCallback;
    public final ItemAdapter adapter;
    public final BackPressCallback backPressCallback;
    public final SceneDataBinder refreshAction;
    public final ViewPreloader layoutAdapter;

    public boolean expanded;
    public int primaryColor;
    public int secondaryColor;
    public float textScale;

    public ReportPageHolder(FrameLayout parent, Lifecycle lifecycle)
    {
        animator = new TimelineAnimator(0);
        boundItems = new HashSet();
        // Rows start with opaque black text (-16777216 is 0xFF000000) at scale 1 until
        // onStyleChanged supplies a style.
        primaryColor = -16777216;
        secondaryColor = -16777216;
        textScale = 1.0F;
        dataCallback = new DispatchingObserver(this, 6);
        adapter = new ItemAdapter(this, 2);
        backPressCallback = new BackPressCallback(this, 3);
        refreshAction = new SceneDataBinder(this);

        View inflatedView = LayoutInflater.from(parent.getContext())
            .inflate(ViewLayoutIds._base_view_jma_report_page, parent, false);
        parent.addView(inflatedView);

        // Uses the same lookup pattern as the cards: viewId always names the view being looked up,
        // so the exception reports the first one missing. The page stays attached to parent either
        // way.
        int viewId = IdRes.base_jma_div_details;
        _JmaReportWebView reportWebView = (_JmaReportWebView) ViewFinder.findChildViewById(viewId, inflatedView);
        if (reportWebView != null)
        {
            viewId = IdRes.base_jma_ProgressBar;
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewFinder.findChildViewById(viewId, inflatedView);
            if (progressBar != null)
            {
                viewId = IdRes.base_jma_RecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewId, inflatedView);
                if (recyclerView != null)
                {
                    _HelperRootView rootView = (_HelperRootView) inflatedView;
                    binding = new GridCellBinding(rootView, reportWebView, progressBar, recyclerView, 7);
                    lifecycleOwner = lifecycle;
                    // The parent's context must be a FragmentActivity, which onAttach needs for
                    // its back-press dispatcher; otherwise this cast throws.
                    activity = (FragmentActivity) parent.getContext();
                    setRootView(rootView);
                    // Orientation 1 is vertical, and the list is not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), 1, false));
                    layoutAdapter = new ViewPreloader(
                        ViewLayoutIds._base_view_jma_earthquake_item, recyclerView, 10);
                    recyclerView.setAdapter(adapter);

                    // On the main thread, refreshAction is bound directly. From another thread, a
                    // task built from this page is posted to the main looper instead.
                    if (Looper.getMainLooper() == Looper.myLooper())
                    {
                        refreshAction.bind(lifecycle);
                    }
                    else
                    {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new DeferredTask(this, 0));
                    }

                    // The list slide (mode 0) is added with 0 and 400 and accelerating easing. The
                    // web view slide (mode 1) is added with 200 and 600 and decelerating easing.
                    animator.addStep(new SlideTransitionListener(this, 0), 0, 400, new AccelerateInterpolator());
                    animator.addStep(new SlideTransitionListener(this, 1), 200, 600, new DecelerateInterpolator());
                    animator.animatorSet.addListener(new TypedAnimatorListener(this, 10));

                    expanded = false;
                    return;
                }
            }
        }

        String resName = inflatedView.getResources()
            .getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Applies the same rule as the card rows: the title is in primaryColor at 16 sp times
     * textScale, and the summary and detail are in secondaryColor at 15 sp times textScale.
     */
    public static void applyTextStyle(ItemBinding entry, int primaryColor, int secondaryColor, float textScale)
    {
        entry.titleView.setTextColor(primaryColor);
        entry.summaryView.setTextColor(secondaryColor);
        entry.detailView.setTextColor(secondaryColor);
        entry.titleView.setTextSize(1, 16.0F * textScale);
        float smallSize = textScale * 15.0F;
        entry.summaryView.setTextSize(1, smallSize);
        entry.detailView.setTextSize(1, smallSize);
    }

    @Override
    public final void onScrollChanged(int offset, int maxOffset, boolean changed)
    {
    }

    @Override
    public final void onAttach()
    {
        // Registered with the activity as its lifecycle owner, so the dispatcher also drops the
        // callback when the activity is destroyed; onDetach removes it explicitly.
        activity.getOnBackPressedDispatcher().addCallback(activity, backPressCallback);
    }

    @Override
    public final void onDetach()
    {
        // end() jumps any running slide to its final offsets before the back-press callback is
        // removed.
        animator.animatorSet.end();
        backPressCallback.remove();
    }

    @Override
    public final void onRefresh(int reason)
    {
        PressListLoader.INSTANCE.load();
    }

    @Override
    public final void onStyleChanged(float textScale, int primaryColor, int secondaryColor)
    {
        // Stored in the public fields so the style outlives this call.
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.textScale = textScale;
        // Each holder in boundItems is restyled, and then the progress bar is tinted opaque white
        // whatever colours were passed in.
        for (BindingViewHolder holder : (HashSet<BindingViewHolder>) boundItems)
        {
            applyTextStyle((ItemBinding) holder.binding, primaryColor, secondaryColor, textScale);
        }
        ((ContentLoadingProgressBar) binding.progressBar).setIndeterminateTintList(ColorStateList.valueOf(-1));
    }
}
