/*
 * Reuses ContentAdStyle style 4 for its texts and for the default layout type and params. It
 * replaces only the layout: variant 0 gives the black layout and any other value the white one.
 */
package app.ads;

import app.res.LayoutIds;

public final class InAppAdStyle extends ContentAdStyle {

    public final int variant;

    public InAppAdStyle(int i) {
        super(4);
        this.variant = i;
    }

    @Override
    public final int getLayoutRes(float f2) {
        switch (this.variant) {
            case 0:
                return LayoutIds.promotion_ads_layout_native_content_in_app_black;
            default:
                return LayoutIds.promotion_ads_layout_native_content_in_app_white;
        }
    }
}
