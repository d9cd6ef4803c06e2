package binders;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import fenvaro.lib.weather.ui_helper.utils.LifecycleBinder;
import jma.ui.EarthquakeFeedLoader;
import jma.ui.JmaCardHolder;
import jma.ui.PressListLoader;
import jma.ui.ReportPageHolder;
import jma.ui.WindyRadarView;

/**
 * Observes a JMA loader's list for a scene while the scene's lifecycle is started. Kind 0 (the
 * one-argument constructor) feeds the press list to the report card or the report page; kind 5
 * feeds the earthquake and volcano feed to its card or page.
 */
public final class SceneDataBinder implements LifecycleBinder {
    public final int kind;
    public final Object target;

    public SceneDataBinder(Object target) {
        this(target, 0);
    }

    public SceneDataBinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void bind(Lifecycle lifecycle) {
        LifecycleOwner owner = () -> lifecycle;
        switch (kind) {
            case 5:
                if (target instanceof WindyRadarView) {
                    EarthquakeFeedLoader.INSTANCE.feed.observe(owner, ((WindyRadarView) target).dataCallback);
                } else {
                    EarthquakeFeedLoader.INSTANCE.feed.observe(owner, ((JmaCardHolder) target).adsController);
                }
                break;
            default:
                if (target instanceof ReportPageHolder) {
                    PressListLoader.INSTANCE.pressList.observe(owner, ((ReportPageHolder) target).dataCallback);
                } else {
                    PressListLoader.INSTANCE.pressList.observe(owner, ((JmaCardHolder) target).adsController);
                }
                break;
        }
    }
}
