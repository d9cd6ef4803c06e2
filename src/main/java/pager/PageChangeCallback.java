package pager;

import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

import scroll.sync.ViewPagerScrollLink;

/**
 * Page callback shared by the tab strip parts; kind picks the target. 1: a TabRecyclerView, whose
 * indicator follows the page position. 2: a ViewPagerScrollLink, which reports the pager's
 * position to its scroll group while the pager moves.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object target;
    public final int kind;

    public PageChangeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 1: {
                TabRecyclerView tabView = (TabRecyclerView) target;
                // The indicator is drawn under the tab of this position, moved by the offset.
                tabView.mViewPagerPosition = position;
                tabView.mViewPagerPositionOffset = positionOffset;
                tabView.invalidate();
                break;
            }
            default: {
                ViewPagerScrollLink link = (ViewPagerScrollLink) target;
                if (link.viewPager == null) {
                    return;
                }
                // syncProgress adds pageOffset to the current item, so the offset is kept relative
                // to it: page 2 scrolled 0.4 towards 3 while item 3 is already selected gives -0.6.
                link.pageOffset = position + positionOffset - link.viewPager.getCurrentItem();
                link.syncProgress();
                break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (kind != 1) {
            // The pager drives the group while it moves, by a drag or after a tab tap.
            ((ViewPagerScrollLink) target).setActive(state != ViewPager2.SCROLL_STATE_IDLE);
        }
    }
}
