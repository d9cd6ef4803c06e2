/*
 * A native ad style whose texts never depend on styleType. The texts use the same lookup arguments
 * as ContentAdStyle style 5. Only the layout varies: 0 selects the black layout and any other
 * value the white one. Layout type and layout params come unchanged from AdStyle.
 */
package app.ads;

import android.content.Context;

import app.res.LayoutIds;

public final class GuidingAdStyle extends AdStyle {

    public final int styleType;

    public GuidingAdStyle(int i) {
        this.styleType = i;
    }

    @Override
    public final String getTitle(Context context) {
        return lookupString(context, 4628, 6319);
    }

    @Override
    public final String getSubtitle(Context context) {
        return lookupString(context, 4628, 6320);
    }

    @Override
    public final String getActionText(Context context) {
        return lookupString(context, 4628, 6318);
    }

    @Override
    public final int getLayoutRes(float f2) {
        switch (this.styleType) {
            case 0:
                return LayoutIds.promotion_ads_layout_native_guiding_black;
            default:
                return LayoutIds.promotion_ads_layout_native_guiding_white;
        }
    }
}
