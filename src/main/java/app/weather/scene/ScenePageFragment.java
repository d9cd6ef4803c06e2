package app.weather.scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.ColorResources;
import app.res.IdRes;
import app.res.LayoutIds;
import app.weather.fragment.BaseWeatherFragment;
import app.weather.fragment.FragmentContainer;
import app.weather.view.PageType;
import app.weather.view.PageTypes;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.text_view.TextScale;
import pagebase.BaseSceneHelper;

/**
 * A screen showing one page scene (a PageType) for one city under a toolbar with a back button and
 * a title (layout fragment_base_scene). Arguments: "page" (the PageType's name), "title" (string
 * id) and "cityId". The alerts screen (alert.AlertFragment) is this screen for the alerts and
 * earthquakes page.
 */
public class ScenePageFragment extends BaseWeatherFragment<WeatherActivityBase> {
    public PageType pageType;
    public FrameLayout sceneFrame;
    public BaseSceneHelper scene;

    /** The pages a ScenePageFragment can show, found by name. */
    public static PageType findPage(String name) {
        PageType[] pages = {PageTypes.lifeIndexPage, PageTypes.weatherAlertEarthquakePage, PageTypes.jmaReportPage,
                PageTypes.jmaVolcanoEarthquakePage, PageTypes.earthquakeMapPage, PageTypes.airQualityPage};
        for (PageType page : pages) {
            if (page.a.equals(name)) {
                return page;
            }
        }
        return null;
    }

    public static ScenePageFragment create(WeatherActivityBase activity, PageType page, int titleRes, int cityId) {
        ScenePageFragment fragment = new ScenePageFragment();
        Bundle args = new Bundle();
        args.putString("page", page.a);
        args.putInt("title", titleRes);
        args.putInt("cityId", cityId);
        fragment.init(activity, args);
        return fragment;
    }

    /** Shows the page for the city above the current screen (back returns to it). */
    public static void open(WeatherActivityBase activity, PageType page, int titleRes, int cityId) {
        activity.showFragment(create(activity, page, titleRes, cityId));
    }

    @Override
    public View createView(LayoutInflater inflater, FragmentContainer container) {
        Bundle args = getArguments();
        pageType = args == null ? null : findPage(args.getString("page"));
        if (pageType == null) {
            return null;
        }
        View view = inflater.inflate(LayoutIds.fragment_base_scene, container, false);
        AppCompatImageView back = view.findViewById(IdRes.toolbar_btn_back);
        updateText(back);
        AppCompatTextView title = view.findViewById(IdRes.toolbar_tv_title);
        int titleRes = args.getInt("title");
        if (titleRes != 0) {
            title.setText(titleRes);
        }
        sceneFrame = view.findViewById(IdRes.fg_scene_div_scene);
        return view;
    }

    /**
     * The scene is built on the main thread the first time the screen shows (createView runs on the
     * loader thread, while scenes observe lifecycles and data), then shows the city.
     */
    @Override
    public void onActive() {
        if (scene == null && pageType != null && sceneFrame != null) {
            scene = pageType.f(sceneFrame, getLifecycle());
            pageType.o(sceneFrame, getResources().getColor(ColorResources.text_color_main_white),
                    getResources().getColor(ColorResources.text_color_sub), TextScale.getScale());
            pageType.c(sceneFrame, getArguments().getInt("cityId"));
        }
    }

    @Override
    public void onInactive() {
    }
}
