/*
 * Maps a numeric page type to the scene helper that renders it: each PageType keeps its name and
 * code, and n builds a fresh helper for a given container and lifecycle by switching on that code.
 * PageTypes creates the shared instances, one for each code from 0 to 11.
 */
package app.weather.view;

import android.widget.FrameLayout;

import androidx.appcompat.app.SceneRegistry;
import androidx.lifecycle.Lifecycle;

import java.util.WeakHashMap;

import app.weather.scene.SceneHelper;
import mapview.AirQualityPageView;
import jma.ui.JmaCardHolder;
import jma.ui.ReportPageHolder;
import jma.ui.WindyRadarView;
import pagebase.BaseSceneHelper;
import airquality.AirQualityCardView;
import airquality.JmaReportView;
import earthquake.EarthquakeMapView;
import earthquake.JmaEarthquakeView;

public final class PageType extends SceneRegistry {
    public final int type;

    public PageType(String name, int type) {
        super(0);
        this.type = type;
        this.b = new WeakHashMap<>();
        this.a = name;
    }

    @Override // androidx.appcompat.app.SceneRegistry
    public final BaseSceneHelper n(FrameLayout frameLayout, Lifecycle lifecycle) {
        // Codes 0 and 5 both build AirQualityPageView, and codes 3 and 7 both build JmaCardHolder,
        // differing only in the last argument. The helpers for codes 9 and 10 get no lifecycle,
        // and code 11 or any other value falls to default, a two-argument SceneHelper.
        switch (this.type) {
            case 0:
                return new AirQualityPageView(frameLayout, lifecycle, 0);
            case 1:
                return new EarthquakeMapView(frameLayout, lifecycle);
            case 2:
                return new JmaEarthquakeView(frameLayout, lifecycle);
            case 3:
                return new JmaCardHolder(frameLayout, lifecycle, 1);
            case 4:
                return new WindyRadarView(frameLayout, lifecycle);
            case 5:
                return new AirQualityPageView(frameLayout, lifecycle, 1);
            case 6:
                return new JmaReportView(frameLayout, lifecycle);
            case 7:
                return new JmaCardHolder(frameLayout, lifecycle, 0);
            case 8:
                return new ReportPageHolder(frameLayout, lifecycle);
            case 9:
                return new AirQualityCardView(frameLayout);
            case 10:
                return new SceneHelper(frameLayout);
            default:
                return new SceneHelper(frameLayout, lifecycle);
        }
    }
}
