/*
 * Keeps one sync node per view and records which node currently leads.
 */
package scroll.sync;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class ScrollSyncGroup {

    public final HashMap holders = new HashMap();
    public ScrollLinkNode activeNode = null;


    /**
     * Attaching the same list twice keeps the first node; the list must already have an adapter.
     */
    public final void attach(@NonNull RecyclerView recyclerView) {
        if (false == holders.containsKey(recyclerView)) {
            holders.put(recyclerView, new RecyclerScrollLink(this, recyclerView));
        }
    }

    /**
     * Detaches every node on collection, iterating a copy of the keys because remove changes the
     * map.
     */
    @Override
    public final void finalize() throws Throwable {
        Iterator iterator = (new HashSet(holders.keySet())).iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            if (view != null) {
                ScrollLinkNode helper = (ScrollLinkNode) holders.remove(view);
                if (helper != null) {
                    helper.detach();
                }
            }
        }
        super.finalize();
    }


}
