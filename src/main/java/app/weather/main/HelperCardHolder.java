/*
 * Abstract base for cards that host a scene object supplied by a subclass through getHelper. The
 * constructor inflates one of two card layouts chosen by type, checks that every required child
 * view exists, hands the binding to the base holder, then passes the scene frame, the lifecycle
 * and the text colors and scale to the helper. bindWeather gives the helper the current city id
 * and keeps the weather, and setExpanded calls the helper's q on the frame only when the card
 * collapses. The constructor already calls getHelper, so subclasses must be able to answer it
 * before their own constructor body runs past super.
 */
package app.weather.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.SceneRegistry;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MergedCardBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.res.ColorResources;
import app.res.IdRes;
import app.res.LayoutIds;
import views.ViewFinder;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.TextScale;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the helper card container used by specialized info panels.
 */
public abstract class HelperCardHolder extends BaseWeatherHolder {

    // Current city's weather
    public CityWeather weatherData;
    /**
     * Layout selector: 1 builds the no-padding CardView layout with binding tag 7, and any other
     * value builds the padded ConstraintLayout layout with tag 6. The other methods also switch on
     * it, but each of their branches does the same work.
     */
    public final int type;
    /**
     * Stored as the general ViewBinding type, so every use casts it back to MergedCardBinding to
     * reach the scene frame in e_3.
     */
    public final ViewBinding holder;

    public HelperCardHolder(
            @NonNull LayoutInflater inflater,
            @NonNull RecyclerView parent,
            @NonNull MainActivity activity,
            @NonNull MainFragment pageHost,
            int type
    ) {
        this.type = type;
        // The binding has to exist before super, because the base holder is built from it.
        MergedCardBinding binding = createBinding(inflater, parent, type);
        super(binding, activity, pageHost);
        this.holder = binding;
        // The FrameLayout slot of the binding, the view found by holder_helper_scene, which all
        // helper calls below act on.
        FrameLayout frameLayout = (FrameLayout) binding.e_3;
        // Needs lifecycleOwner from the base holder, so it can only run after super has returned.
        getHelper().f(frameLayout, lifecycleOwner.getLifecycle());
        // Passes the main white and sub text colors plus the current text scale, all read once
        // here at construction.
        getHelper().o(frameLayout, this.activity.getResources().getColor(ColorResources.text_color_main_white),
                this.activity.getResources().getColor(ColorResources.text_color_sub), TextScale.getScale());
    }

    // Inflates the card layout for the given type and checks that all required views exist.
    private static MergedCardBinding createBinding(
            @NonNull LayoutInflater inflater,
            @NonNull RecyclerView parent,
            int type
    ) {
        switch (type) {
            case 1: {
                View itemView = inflater.inflate(LayoutIds.fragment_weather_holder_helper_no_padding, parent, false);
                // id always holds the last ID looked up, so when a lookup fails the exception
                // below names exactly that view. For example, if holder_tv_more is missing, the
                // chain stops there and the message names holder_tv_more.
                int id = IdRes.holder_btn_more;
                ConstraintLayout c = (ConstraintLayout) ViewFinder.findChildViewById(id, itemView);
                if (c != null) {
                    id = IdRes.holder_divider_title;
                    View d = ViewFinder.findChildViewById(id, itemView);
                    if (d != null) {
                        id = IdRes.holder_helper_scene;
                        FrameLayout e = (FrameLayout) ViewFinder.findChildViewById(id, itemView);
                        if (e != null) {
                            id = IdRes.holder_iv_more;
                            // The more icon and more text are only checked for existence and are
                            // not kept in the binding.
                            if ((CachedImageView) ViewFinder.findChildViewById(id, itemView) != null) {
                                id = IdRes.holder_tv_more;
                                if ((FontScaleTextView) ViewFinder.findChildViewById(id, itemView) != null) {
                                    id = IdRes.holder_tv_title;
                                    FontScaleTextView h = (FontScaleTextView) ViewFinder.findChildViewById(id, itemView);
                                    if (h != null) {
                                        // The root is cast to CardView here, so the no-padding
                                        // layout must have a CardView as its root.
                                        return new MergedCardBinding((CardView) itemView, c, d, e, h, 7);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached whenever any lookup in the chain returned null.
                String name = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }

            default: {
                // Covers type 0 and every value other than 1.
                View itemView = inflater.inflate(LayoutIds.fragment_weather_holder_helper, parent, false);
                int id = IdRes.holder_btn_more;
                ConstraintLayout c = (ConstraintLayout) ViewFinder.findChildViewById(id, itemView);
                if (c != null) {
                    id = IdRes.holder_divider_title;
                    View d = ViewFinder.findChildViewById(id, itemView);
                    if (d != null) {
                        id = IdRes.holder_helper_scene;
                        FrameLayout e = (FrameLayout) ViewFinder.findChildViewById(id, itemView);
                        if (e != null) {
                            id = IdRes.holder_iv_more;
                            if ((CachedImageView) ViewFinder.findChildViewById(id, itemView) != null) {
                                id = IdRes.holder_tv_more;
                                if ((FontScaleTextView) ViewFinder.findChildViewById(id, itemView) != null) {
                                    id = IdRes.holder_tv_title;
                                    FontScaleTextView h = (FontScaleTextView) ViewFinder.findChildViewById(id, itemView);
                                    if (h != null) {
                                        // Unlike case 1, the root here must be a ConstraintLayout.
                                        return new MergedCardBinding((ConstraintLayout) itemView, c, d, e, h, 6);
                                    }
                                }
                            }
                        }
                    }
                }
                String name = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
    }

    private void onPageSelected(int flags) {
    }

    private void onPageReset(int flags) {
    }

    @Override
    public final int getRequiredFlags() {
        // No layout type asks for data.
        switch (type) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    // Binds the helper scene to the current city
    @Override
    public final void bindWeather(CityWeather data) {

        // data must be non-null, since its city id is read. The helper receives the id before
        // weatherData is replaced.
        switch (type) {
            case 0: {
                getHelper().c((FrameLayout) ((MergedCardBinding) holder).e_3, data.city.id);
                weatherData = data;
                break;
            }

            default: {
                getHelper().c((FrameLayout) ((MergedCardBinding) holder).e_3, data.city.id);
                weatherData = data;
                break;
            }

        }
    }

    @Override
    public final void setExpanded(boolean isExpanded) {
        // Only a collapse reaches the helper; expanding leaves the scene unchanged.
        switch (type) {
            case 0: {
                if (!isExpanded) {
                    getHelper().q((FrameLayout) ((MergedCardBinding) holder).e_3);
                }
                break;
            }

            default: {
                if (!isExpanded) {
                    getHelper().q((FrameLayout) ((MergedCardBinding) holder).e_3);
                }
                break;
            }
        }
    }

    @Override
    public final void handleFlags(int flags) {
        // Helper cards do not react to flags.
        switch (type) {
            case 0:
            default:
                break;
        }
    }

    /**
     * Called from the constructor, so an implementation may only use state that is set before
     * super is called.
     */
    public abstract SceneRegistry getHelper();
}
