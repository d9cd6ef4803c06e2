/*
 * Supplies one image page per tutorial step to the dialog's ViewPager2. It reads both the page
 * count and the images from the fragment's steps array.
 */
package app.widget.tutorial;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

public final class TutorialPagesAdapter extends RecyclerView.Adapter {
    public final WidgetPinBaseFragment.TutorialDialogFragment fragment;

    public TutorialPagesAdapter(WidgetPinBaseFragment.TutorialDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return fragment.steps.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The root of the inflated page layout must be an AppCompatImageView, or this cast fails.
        final AppCompatImageView v = (AppCompatImageView) viewHolder.itemView;
        v.setImageResource(fragment.steps[position].imageRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot false leaves adding the view to
        // RecyclerView.
        return new TutorialPageHolder(LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.wrv_fragment_widget_tutorial_page, parent, false));
    }
}
