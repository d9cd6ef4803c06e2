/*
 * Turns animation progress from 0 to 1 into horizontal offsets on the report page, measured
 * against the page root's width. Mode 0 slides the list left by progress times that width: 0.5 on
 * a 1080-pixel root gives -540. Any other mode moves the web view from one full width to the right
 * at progress 0 back to 0 at progress 1.
 */
package jma.ui;

import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import fenvaro.lib.weather.ui_helper.utils.ProgressCallback;

public final class SlideTransitionListener extends ProgressCallback
{
    public final ReportPageHolder page;
    public final int mode;

    public SlideTransitionListener(ReportPageHolder page, int mode)
    {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void onProgress(float progress)
    {
        switch (mode)
        {
            case 0: {
                RecyclerView recyclerView = (RecyclerView) page.binding.recyclerView;
                int translationWidth = ((_HelperRootView) page.binding.root).getWidth();
                recyclerView.setTranslationX((float) (-translationWidth) * progress);
                break;
            }

            default: {
                _JmaReportWebView reportWebView = (_JmaReportWebView) page.binding.contentView;
                int rootWidth = ((_HelperRootView) page.binding.root).getWidth();
                reportWebView.setTranslationX((1.0F - progress) * (float) rootWidth);
                break;
            }
        }
    }
}
