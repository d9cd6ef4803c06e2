package app.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Look of a native promotion ad: its layout, its layout type and its three texts (title, subtitle,
 * call to action). Subclasses pick one per style.
 */
public abstract class AdStyle {

    public abstract String getTitle(Context context);

    public abstract String getSubtitle(Context context);

    public abstract String getActionText(Context context);

    public abstract int getLayoutRes(float ratio);

    /** 0: an ad inside a screen; 1: a full-screen ad. */
    public int getLayoutType() {
        return 0;
    }

    /** Full width, as tall as its content. */
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The texts come from the promotion module's own encoded string table (table, entry), which is
     * not part of this build and is not decoded here: asking for one fails plainly. Nothing in the
     * app shows these native styles, since no promotion ad is ever served.
     */
    public String lookupString(Context context, int table, int entry) {
        throw new UnsupportedOperationException("promotion string table " + table + "/" + entry + " is not available");
    }
}
