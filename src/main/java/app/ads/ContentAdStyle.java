/*
 * Chooses the three text strings and the layout for a native content ad from one styleType value.
 * Values 0 to 5 have explicit branches, and any other value takes the default branch. Only style 3
 * also changes the layout type and the layout params inherited from AdStyle, which makes it a
 * full-screen variant.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import app.res.LayoutIds;

public class ContentAdStyle extends AdStyle {

    /**
     * Selects the branch in every override. Its value is fixed at construction.
     */
    public final int styleType;

    public ContentAdStyle(int i) {
        this.styleType = i;
    }

    @Override
    public final String getTitle(Context context) {
        // Styles 0, 2 and 4 pass the same arguments in all three text getters, and so does style
        // 3. Style 5 and the default are identical in each getter. Only style 1 uses different
        // arguments for title, subtitle and action text.
        switch (this.styleType) {
            case 0:
                return lookupString(context, 4628, 6328);
            case 1:
                return lookupString(context, 4628, 6322);
            case 2:
                return lookupString(context, 4628, 6328);
            case 3:
                return lookupString(context, 4628, 6327);
            case 4:
                return lookupString(context, 4628, 6328);
            case 5:
                return lookupString(context, 4628, 6319);
            default:
                return lookupString(context, 4628, 6319);
        }
    }

    @Override
    public final String getSubtitle(Context context) {
        switch (this.styleType) {
            case 0:
                return lookupString(context, 4628, 6328);
            case 1:
                return lookupString(context, 4628, 6323);
            case 2:
                return lookupString(context, 4628, 6328);
            case 3:
                return lookupString(context, 4628, 6327);
            case 4:
                return lookupString(context, 4628, 6328);
            case 5:
                return lookupString(context, 4628, 6320);
            default:
                return lookupString(context, 4628, 6320);
        }
    }

    @Override
    public final String getActionText(Context context) {
        switch (this.styleType) {
            case 0:
                return lookupString(context, 4628, 6328);
            case 1:
                return lookupString(context, 4628, 6321);
            case 2:
                return lookupString(context, 4628, 6328);
            case 3:
                return lookupString(context, 4628, 6327);
            case 4:
                return lookupString(context, 4628, 6328);
            case 5:
                return lookupString(context, 4628, 6318);
            default:
                return lookupString(context, 4628, 6318);
        }
    }

    @Override
    public int getLayoutType() {
        // Only style 3 overrides the inherited layout type.
        switch (this.styleType) {
            case 3:
                return 1;
            default:
                return super.getLayoutType();
        }
    }

    @Override
    public int getLayoutRes(float f2) {
        switch (this.styleType) {
            case 0:
                return LayoutIds.promotion_ads_layout_native_content_banner_type;
            case 1:
                return LayoutIds.promotion_ads_layout_native_content_details_type;
            case 2:
                return LayoutIds.promotion_ads_layout_native_content_exit_type;
            case 3:
                // Ratios below 1 other than exactly 0 pick the second full-screen layout. So 0.5
                // gives type_2, while 1.5 and 0 give type_1, which means 0 is handled like a ratio
                // of 1 or more.
                if (!(f2 >= 1.0f) && f2 != 0.0f) {
                    return LayoutIds.promotion_ads_layout_native_content_fullscreen_type_2;
                }
                return LayoutIds.promotion_ads_layout_native_content_fullscreen_type_1;
            case 4:
                return LayoutIds.promotion_ads_layout_native_content_in_app;
            case 5:
                return LayoutIds.promotion_ads_layout_native_content_medium_type_1;
            default:
                return LayoutIds.promotion_ads_layout_native_content_medium_type_2;
        }
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        switch (this.styleType) {
            case 3:
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT in both dimensions, so the style-3 ad
                // fills its parent.
                return new ViewGroup.LayoutParams(-1, -1);
            default:
                return super.createLayoutParams();
        }
    }
}
