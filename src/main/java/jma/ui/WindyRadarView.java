/*
 * Builds the volcano and earthquake page inside a given FrameLayout: it inflates the page, binds
 * the report list and a detail pane, and sets up a two-step slide between them. The list's data
 * comes through refreshAction, bound to the given lifecycle on the main thread, and setCurrentId
 * starts a load of the shared earthquake feed. The back callback reaches the activity only through
 * registerBackHandler and is dropped again by cancelAnimation. applyTextStyle restyles every bound
 * row and the detail pane.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.LayoutIds;
import app.weather.scene.PageBackCallback;
import app.weather.scene.TypedAnimatorListener;
import binders.ItemAdapter;
import binders.SceneDataBinder;
import fenvaro.lib.weather.base.base_view.ads.DispatchingObserver;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.utils.ProgressCallback;
import fenvaro.lib.weather.ui_helper.utils.TimelineAnimator;
import items.ItemBinding;
import pagebase.BaseSceneHelper;
import pages.GridCellBinding;
import recycler.ItemHolder;
import util.PlaceholderItems;
import views.ViewFinder;

import java.util.HashSet;

/**
 * The JMA volcano and earthquake page (PageType "JmaVolcanoEarthquakePage"): the feed's reports in a
 * list; a tap slides the list out and the whole report in, back slides it away again. Same build as
 * ReportPageHolder, with a text detail instead of a web page.
 */
public final class WindyRadarView extends BaseSceneHelper {
    public final FragmentActivity activity;
    public final GridCellBinding binding;
    public final ItemBinding detailBinding;
    public final Lifecycle lifecycleOwner;
    /**
     * Raw set of the ItemHolders currently bound; applyTextStyle casts every element to ItemHolder
     * with an ItemBinding.
     */
    public final HashSet boundItems = new HashSet();
    public final TimelineAnimator animator = new TimelineAnimator(0);
    public final DispatchingObserver dataCallback;
    public final ItemAdapter adapter;
    public final PageBackCallback listener;
    public final SceneDataBinder refreshAction;
    public final PlaceholderItems layoutAdapter;

    public boolean expanded;
    /**
     * Opaque black until applyTextStyle supplies the page's colours.
     */
    public int primaryColor = -16777216;
    public int secondaryColor = -16777216;
    public float textScale = 1.0F;

    public WindyRadarView(FrameLayout parent, Lifecycle lifecycle) {
        dataCallback = new DispatchingObserver(this, 8);
        adapter = new ItemAdapter(this, 4);
        listener = new PageBackCallback(this, 4);
        refreshAction = new SceneDataBinder(this, 5);
        View inflatedView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds._base_view_jma_earthquake_page, parent, false);
        parent.addView(inflatedView);
        // viewId follows the lookups, so on failure it names the first view not found; a missing
        // details pane leaves both later views null, which the single check below catches.
        int viewId = IdRes.base_jma_div_details;
        ConstraintLayout details = (ConstraintLayout) ViewFinder.findChildViewById(viewId, inflatedView);
        ContentLoadingProgressBar progressBar = null;
        RecyclerView recyclerView = null;
        if (details != null) {
            viewId = IdRes.base_jma_ProgressBar;
            progressBar = (ContentLoadingProgressBar) ViewFinder.findChildViewById(viewId, inflatedView);
            if (progressBar != null) {
                viewId = IdRes.base_jma_RecyclerView;
                recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewId, inflatedView);
            }
        }
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }
        _HelperRootView rootView = (_HelperRootView) inflatedView;
        binding = new GridCellBinding(rootView, details, progressBar, recyclerView, 8);
        // The detail pane is bound with ItemBinding, so base_jma_div_details must contain the
        // three row text ids; otherwise bind throws.
        detailBinding = ItemBinding.bind(details);
        lifecycleOwner = lifecycle;
        activity = (FragmentActivity) parent.getContext();
        setRootView(rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.VERTICAL, false));
        layoutAdapter = new PlaceholderItems(LayoutIds._base_view_jma_earthquake_item, recyclerView, 10);
        recyclerView.setAdapter(adapter);
        // refreshAction.bind runs only on the main thread; from another thread DeferredTask kind 3
        // posts the same bind of lifecycleOwner, which is already assigned above.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            refreshAction.bind(lifecycle);
        } else {
            new Handler(Looper.getMainLooper()).post(new DeferredTask(this, 3));
        }
        final RecyclerView list = recyclerView;
        final ConstraintLayout detail = details;
        // The list leaves to the left while the report comes in from the right.
        animator.addStep(new ProgressCallback() {
            @Override
            public void onProgress(float progress) {
                list.setTranslationX(-rootView.getWidth() * progress);
            }
        }, 0, 400, new AccelerateInterpolator());
        animator.addStep(new ProgressCallback() {
            @Override
            public void onProgress(float progress) {
                detail.setTranslationX((1.0F - progress) * rootView.getWidth());
            }
        }, 200, 600, new DecelerateInterpolator());
        animator.animatorSet.addListener(new TypedAnimatorListener(this, 11));
        details.setVisibility(View.GONE);
        expanded = false;
    }

    @Override
    public void registerBackHandler() {
        // Tied to the activity as lifecycle owner, so the dispatcher also drops the callback when
        // the activity is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(activity, listener);
    }

    @Override
    public void cancelAnimation() {
        // end() jumps the slide to its final state, so views are not left halfway, before the back
        // callback is detached.
        animator.animatorSet.end();
        listener.remove();
    }

    @Override
    public void setCurrentId(int id) {
        // The id is ignored: every page shares EarthquakeFeedLoader.INSTANCE, so this just reloads
        // that feed.
        EarthquakeFeedLoader.INSTANCE.load();
    }

    @Override
    public void applyTextStyle(float scale, int primary, int secondary) {
        primaryColor = primary;
        secondaryColor = secondary;
        textScale = scale;
        for (ItemHolder holder : (HashSet<ItemHolder>) boundItems) {
            ReportPageHolder.applyTextStyle((ItemBinding) holder.binding, primary, secondary, scale);
        }
        // The detail pane uses the same row layout, so it takes the same style as the list rows.
        ReportPageHolder.applyTextStyle(detailBinding, primary, secondary, scale);
        ((ContentLoadingProgressBar) binding.progressBar).setIndeterminateTintList(ColorStateList.valueOf(-1));
    }
}
