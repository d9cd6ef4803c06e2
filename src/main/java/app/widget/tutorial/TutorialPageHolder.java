/*
 * Plain holder; the adapter binds pages by casting its itemView to an image view.
 */
package app.widget.tutorial;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TutorialPageHolder extends RecyclerView.ViewHolder {
    public TutorialPageHolder(View itemView) {
        super(itemView);
    }
}
