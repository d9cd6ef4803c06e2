package alertview;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.scene.SceneHelper;
import fenvaro.lib.weather.ui_helper.utils.ProgressCallback;
import pagebinding.AlertPageBinding;

/**
 * One half of the alerts page's slide: mode 0 moves the list (with its no-data text) out to the
 * left, any other mode brings the detail area in from the right. Widths are read on every frame.
 */
public final class AlertPageAnimation extends ProgressCallback {
    public final SceneHelper page;
    public final int mode;

    public AlertPageAnimation(SceneHelper page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onProgress(float progress) {
        AlertPageBinding binding = (AlertPageBinding) page.binding;
        int width = ((View) binding.rootView).getWidth();
        switch (mode) {
            case 0:
                ((RecyclerView) binding.recyclerView).setTranslationX(-width * progress);
                ((View) binding.noDataView).setTranslationX(-width * progress);
                break;
            default:
                ((ConstraintLayout) binding.detailsLayout).setTranslationX((1.0F - progress) * width);
                break;
        }
    }
}
