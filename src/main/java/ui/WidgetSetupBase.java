/*
 * A fragment that shows widget themes in a RecyclerView under group headings. onViewCreated
 * attaches the adapter to the list and calls reload, which reads widgetGroups() and widgetNames()
 * together by index and flattens them into one row list. Subclasses supply widgetType and
 * onThemeSelected and may override both group methods.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res.IdRes;
import app.res.LayoutIds;
import app.resources3.WidgetRegistryItem;
import app.support.MultiRoleHolder;
import recycler.ItemHolder;

/**
 * A theme picker: the themes of widgetGroups() under the headings of widgetNames(), the one of
 * widgetType() checked. A tap hands the theme to onThemeSelected and redraws the checks.
 */
public abstract class WidgetSetupBase extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Built once with the fragment, so it outlives a destroyed view; each onViewCreated attaches
     * it to the new list and reloads its rows.
     */
    public final ThemeAdapter adapter = new ThemeAdapter(this);

    /** The theme shown as chosen, null for none. */
    public abstract WidgetRegistryItem widgetType();

    /**
     * Called from a theme row's click; the whole list is redrawn right after it returns, so any
     * state it changes shows in every row at once.
     */
    public abstract void onThemeSelected(WidgetRegistryItem widget);

    /** The theme groups; by default the auto, 5x2 and 2x2 widgets. */
    public ArrayList<WidgetRegistryItem>[] widgetGroups() {
        // Java forbids generic array creation, so a raw ArrayList array is built and returned
        // unchecked; its order must match widgetNames().
        return new ArrayList[]{
                WidgetRegistryItem.listByCategory(WidgetRegistryItem.CATEGORY_AUTO),
                WidgetRegistryItem.listByCategory(WidgetRegistryItem.CATEGORY_5X2),
                WidgetRegistryItem.listByCategory(WidgetRegistryItem.CATEGORY_2X2)};
    }

    /** The heading of each group, in the order of widgetGroups(). */
    public String[] widgetNames() {
        return new String[]{
                WidgetRegistryItem.titleOfCategory(WidgetRegistryItem.CATEGORY_AUTO),
                WidgetRegistryItem.titleOfCategory(WidgetRegistryItem.CATEGORY_5X2),
                WidgetRegistryItem.titleOfCategory(WidgetRegistryItem.CATEGORY_2X2)};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.wrv_fragment_widget_theme, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(IdRes.wrv_fg_theme_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        adapter.reload();
    }

    /** Rows of the picker: a heading (String) or a theme. */
    public static final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final WidgetSetupBase fragment;
        /**
         * A mixed list of String headings and WidgetRegistryItem themes; getItemViewType and
         * onBindViewHolder tell them apart only by instanceof String.
         */
        public final ArrayList<Object> rows = new ArrayList<>();
        public final MultiRoleHolder binder;

        public ThemeAdapter(WidgetSetupBase fragment) {
            this.fragment = fragment;
            this.binder = new MultiRoleHolder(fragment, 0);
        }

        public void reload() {
            rows.clear();
            ArrayList<WidgetRegistryItem>[] groups = fragment.widgetGroups();
            String[] names = fragment.widgetNames();
            // Example: groups of sizes 3, 0 and 2 with three names give seven rows: heading 0,
            // three themes, heading 2, two themes; the empty group drops its heading too.
            for (int i = 0; i < groups.length; i++) {
                if (groups[i].isEmpty()) {
                    continue;
                }
                // A group with no matching name still gets a heading row, with empty text.
                rows.add(i < names.length ? names[i] : "");
                rows.addAll(groups[i]);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // 0 is a heading and 1 a theme; onCreateViewHolder picks the layout by the same
            // numbers.
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(viewType == 0 ? LayoutIds.wrv_fragment_widget_theme_rv_title
                    : LayoutIds.wrv_fragment_widget_theme_rv_item, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                ((TextView) holder.itemView).setText((String) row);
                return;
            }
            final WidgetRegistryItem item = (WidgetRegistryItem) row;
            View view = holder.itemView;
            // Name, download state, check and VIP marks: MultiRoleHolder.bindThemeItem.
            binder.bindThemeItem(holder, item);
            ((ImageView) view.findViewById(IdRes.wrv_fg_theme_item_iv_preview)).setImageResource(item.previewRes);
            // A recycled view gets a new listener on each bind, so it reports the item now bound;
            // notifyDataSetChanged then rebinds every row so all marks are drawn again.
            view.setOnClickListener(v -> {
                fragment.onThemeSelected(item);
                notifyDataSetChanged();
            });
        }
    }
}
