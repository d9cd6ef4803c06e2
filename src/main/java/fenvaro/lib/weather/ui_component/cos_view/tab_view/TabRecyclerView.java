/*
 * A horizontal tab strip built on RecyclerView whose tab count follows the page count of a bound
 * ViewPager2. The view installs its own adapter and layout manager in init and rejects outside
 * ones. setTabAdapter, setupViewPager and, through the registered observer and page callback
 * objects, later pager events all lead toward popupDataFromAdapter, which sets mTabCount and
 * refreshes the internal adapter. The position, offset and app bar fields are public and are only
 * given initial values here. setupViewPager and setupAppBarLayout each bind at most one target.
 */
package fenvaro.lib.weather.ui_component.cos_view.tab_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import fenvaro.lib.weather.remote_view.ui.cos_view.AdapterDataObserverProxy;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveDecoration;

import app.task.runner.TaskRunnable;
import app.weather.scene.MultiTypeAdapter;

import pager.PageChangeCallback;

import scroll.sync.AppBarOffsetListener;
import scroll.sync.CanvasDrawer;
import scroll.sync.ScrollLinkNode;
import scroll.sync.ScrollOffsetListener;
import scroll.sync.ScrollSyncGroup;
import scroll.sync.TabAdapter;
import scroll.sync.ViewPagerScrollLink;

import java.util.ArrayList;

/**
 * 用于制作Tab效果的视图，只需要给它传入 {@link TabAdapter}
 */
public class TabRecyclerView extends RecyclerView {
    public static final String TAG = TabRecyclerView.class.getSimpleName();
    private final Adapter mAdapter = new MultiTypeAdapter(this,2);
    public ViewPager2 mViewPager;
    private Adapter mViewPagerAdapter;
    private final ScrollSyncGroup mScrollLinkHelper = new ScrollSyncGroup();
    public TabAdapter mTabAdapter;
    /**
     * Tab count starts at 0 and is changed only by popupDataFromAdapter; onclickPosition starts at
     * -1.
     */
    public int mTabCount,onclickPosition = -1;
    public final Runnable onClickRunnable = new TaskRunnable(this,3);
    public int mViewPagerPosition;
    public float mViewPagerPositionOffset;
    /**
     * Both start at 0 and are not written elsewhere in this class.
     */
    public int mAppBarLayoutOffset = 0, mAppBarLayoutRange = 0;
    public final ArrayList<CanvasDrawer> mIndicatorHelperList = new ArrayList<>();
    public final ArrayList<ScrollOffsetListener> mAppBarScrollHelperList = new ArrayList<>();
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserverProxy(this,3);
    private AppBarLayout mAppBarLayout;
    public final RectF tempRectF = new RectF();
    private final ItemDecoration mIndicatorItemDecoration = new CurveDecoration(this,1);

    public TabRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public TabRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Goes through super because this class's own setLayoutManager and setAdapter overrides throw.
     * It then adds the indicator decoration and attaches the sync group, and locks this view's
     * node only if the group stored one under this view as key.
     */
    private void init() {
        super.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        super.setAdapter(mAdapter);
        addItemDecoration(mIndicatorItemDecoration);
        mScrollLinkHelper.attach(this);
        ScrollLinkNode scrollLinkHolder = (ScrollLinkNode) mScrollLinkHelper.holders.get(this);
        if (scrollLinkHolder != null) scrollLinkHolder.locked = true;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void popupDataFromAdapter() {
        // The count comes from the pager adapter only once the pager, its adapter and a tab
        // adapter are all set; for example, a pager with 5 pages gives mTabCount 5.
        if (mViewPager != null && mViewPagerAdapter != null && mTabAdapter != null) {
            mTabCount = mViewPagerAdapter.getItemCount();
            mAdapter.notifyDataSetChanged();
        } else if (mTabCount != 0) {
            mTabCount = 0;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void addAppBarScrollHelper(ScrollOffsetListener scrollOffsetListener) {
        mAppBarScrollHelperList.add(scrollOffsetListener);
    }

    public void addIndicatorHelper(CanvasDrawer canvasDrawer) {
        mIndicatorHelperList.add(canvasDrawer);
    }

    public int getAppBarLayoutOffset() {
        return mAppBarLayoutOffset;
    }

    /**
     * Always throws, so the internal adapter set in init cannot be replaced.
     */
    @Override
    @Deprecated
    public void setAdapter(@Nullable Adapter adapter) {
        throw new UnsupportedOperationException("TabRecyclerView 不可以添加外部Adapter");
    }

    /**
     * Always throws, keeping the horizontal LinearLayoutManager from init.
     */
    @Override
    @Deprecated
    public void setLayoutManager(@Nullable LayoutManager layoutManager) {
        throw new UnsupportedOperationException("TabRecyclerView 不可以添加外部LayoutManager");
    }

    /**
     * Null is accepted and makes popupDataFromAdapter reset the tab count to 0.
     */
    public void setTabAdapter(@Nullable TabAdapter tabAdapter) {
        this.mTabAdapter = tabAdapter;
        popupDataFromAdapter();
    }

    /**
     * A second call throws once a layout is bound, even with the same layout; a null argument is
     * ignored and leaves the view unbound, so a later call can still bind.
     */
    public void setupAppBarLayout(AppBarLayout appBarLayout) {
        if (mAppBarLayout != null)
            throw new IllegalStateException("setupAppBarLayout()方法目前是一次性的、不支持修改绑定的AppBarLayout");
        if (appBarLayout != null) {
            mAppBarLayout = appBarLayout;
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        }
    }

    /**
     * Throws before binding if the pager has no adapter, because that adapter is captured and
     * observed here. A repeat call with the same pager does nothing, while a different pager
     * throws.
     */
    public void setupViewPager(@NonNull ViewPager2 viewPager) {
        if (viewPager.getAdapter() == null)
            throw new IllegalArgumentException("绑定ViewPager2 之前就要为它设置Adapter");
        if (mViewPager == null) {
            this.mViewPager = viewPager;
            mViewPagerAdapter = viewPager.getAdapter();
            // mViewPagerAdapter keeps pointing at this adapter, and nothing here updates it if the
            // pager's adapter is replaced later.
            mViewPagerAdapter.registerAdapterDataObserver(adapterDataObserver);
            // link the pager's scrolling only once
            if (!mScrollLinkHelper.holders.containsKey(mViewPager)) {
                mScrollLinkHelper.holders.put(mViewPager, new ViewPagerScrollLink(mScrollLinkHelper, mViewPager));
            }
            mViewPager.registerOnPageChangeCallback(new PageChangeCallback(this,1));
            // Recounts only after the observer and callback are registered, so the first tab count
            // matches the bound adapter.
            popupDataFromAdapter();
        } else if (mViewPager != viewPager)
            throw new IllegalArgumentException("setupViewPager()方法目前是一次性的、不支持修改绑定的ViewPager2");
    }

}
