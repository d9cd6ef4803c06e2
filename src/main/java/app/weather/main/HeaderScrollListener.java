/*
 * Scroll listener for a ForecastCardHolder whose int type picks the behaviour. A nonzero type
 * recomputes the holder's scroll fraction once the holder is initialized. Type 0 slides the header
 * up with the list and hides the e_3 view after the first item scrolls away.
 */
package app.weather.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.math.MathUtils;

public final class HeaderScrollListener extends RecyclerView.OnScrollListener {
    public final ForecastCardHolder holder;

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if(type!=0){
            if (this.holder.initialized) {
                ForecastCardHolder.updateScrollFraction(this.holder);
            }
        }else{
            final ConstraintLayout header = (ConstraintLayout) this.holder.binding.f;
            // The translation is minus the scroll offset, clamped to [-height, 0]. With a 200 px
            // header, offset 50 gives -50 and offset 300 gives -200, so the header never moves
            // past its own height.
            header.setTranslationY(MathUtils.clamp(
                    -((RecyclerView) this.holder.binding.d_3).computeVerticalScrollOffset(),
                    -header.getHeight(),
                    0));
            // This listener only hides e_3 and never makes it visible again.
            if (((ConstraintLayout) this.holder.binding.e_3).getVisibility() == View.VISIBLE) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) this.holder.binding.d_3).getLayoutManager();
                if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() != 0) {
                    ((ConstraintLayout) this.holder.binding.e_3).setVisibility(View.GONE);
                }
            }
        }
    }

    public HeaderScrollListener(ForecastCardHolder holder, int action) {
        this.type=action;
        this.holder = holder;
    }

    public final int type;
}
