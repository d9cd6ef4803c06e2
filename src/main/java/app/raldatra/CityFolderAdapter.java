/*
 * Lists folder nodes and cities in one list. Each node's level serves as its view type, so
 * indentation and fading are set once, when a holder is created. Binding only writes the item's
 * name, so padding and alpha depend on the view type and are never recomputed on bind.
 */
package app.raldatra;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityNode;
import model.CityInfo2;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import app.res.IdRes;
import app.res.LayoutIds;
import app.ui.binding.FragmentCityFolderItemBinding;
import views.ViewFinder;
import app.wrap.ExpandChangeHandler;

import fenvaro.app.weather.weather_26.fragment.city_management.CityFolderActivity;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class CityFolderAdapter extends ItemAdapter {

    public final CityFolderActivity activity;
    /**
     * Deepest node level that onCreateViewHolder has seen so far; city rows use it for their
     * indentation.
     */
    public int maxPosition = 0;

    public final ExpandChangeHandler refreshListener;

    /**
     * Indent per level in pixels, computed on the first holder creation; 0 means it has not been
     * computed yet.
     */
    public int paddingStep;
    public boolean isRtl;

    public CityFolderAdapter(CityFolderActivity activity) {
        super(1);
        this.refreshListener = new ExpandChangeHandler(this, 24);
        this.activity = activity;
    }

    /**
     * Cities map to -2, nodes to their level (a level 2 node gives 2), and anything else to 0.
     * Only values above 0 count as nesting in onCreateViewHolder.
     */
    @Override
    public final int getItemViewType(int position) {
        Object obj = this.items.get(position);
        if (obj instanceof CityInfo2) {
            return -2;
        }
        if (obj instanceof CityNode) {
            return ((CityNode) obj).level;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        Object item = this.items.get(position);
        itemHolder.item = item;
        if (item instanceof CityNode) {
            ((FragmentCityFolderItemBinding) itemHolder.binding).tvCityFolderName.setText(((CityNode) item).name);
        }
        // An item that is neither a node nor a city leaves the text that the holder showed before.
        if (item instanceof CityInfo2) {
            FragmentCityFolderItemBinding binding = (FragmentCityFolderItemBinding) itemHolder.binding;
            String str = ((CityInfo2) item).name;
            binding.tvCityFolderName.setText(str);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AppCompatActivity activity = this.activity;
        // Unit 1 is dp, so 16 dp becomes 32 px on a screen with density 2.0. Layout direction 1 is
        // right-to-left, which moves the indentation to the right side. Both values are read once
        // and kept.
        if (this.paddingStep == 0) {
            this.paddingStep = (int) TypedValue.applyDimension(1, 16.0F, activity.getResources().getDisplayMetrics());
            this.isRtl = activity.getResources().getConfiguration().getLayoutDirection() == 1;
        }

        View inflate = LayoutInflater.from(activity).inflate(LayoutIds.fragment_city_folder_item, viewGroup, false);
        int viewId = IdRes.tv_city_folder_name;
        FontScaleTextView fontScaleTextView = (FontScaleTextView) ViewFinder.findChildViewById(viewId, inflate);
        if (fontScaleTextView != null) {
            FragmentCityFolderItemBinding binding = new FragmentCityFolderItemBinding((ConstraintLayout) inflate, fontScaleTextView);
            ItemHolder itemHolder = new ItemHolder((ConstraintLayout) inflate);
            itemHolder.binding = binding;
            // Nested levels are faded and indented on the leading side
            if (viewType > 0) {
                int previousMax = this.maxPosition;
                maxPosition = Math.max(previousMax, viewType);
                // Level 1 is the top level: depth 0 gives full opacity and no indent. Level 3
                // gives depth 2, alpha 1 - 0.3 = 0.7 and, with 32 px steps, 64 px of leading
                // padding.
                int depth = viewType - 1;
                float alpha = 1.0f - (depth * 0.15f);
                inflate.setAlpha(alpha);

                int padding = this.paddingStep * depth;
                int left = this.isRtl ? 0 : padding;
                int right = !this.isRtl ? 0 : padding;
                inflate.setPadding(left, 0, right, 0);
                fontScaleTextView.getPaint().setFakeBoldText(true);
            } else {
                // Cities and untyped rows sit one step past the deepest level created so far;
                // maxPosition 3 with 32 px steps gives 96 px. Holders created before a deeper
                // level appeared keep the smaller padding.
                int padding2 = this.paddingStep * this.maxPosition;
                int left2 = this.isRtl ? 0 : padding2;
                int right2 = !this.isRtl ? 0 : padding2;
                inflate.setPadding(left2, 0, right2, 0);
            }
            itemHolder.setListener(this.refreshListener);
            return itemHolder;
        }

        // Thrown when the inflated layout lacks the name view; the message gives that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
