package settings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import app.res.IdRes;
import app.res.StringResources;
import app.weather.fragment.BaseWeatherFragment;
import app.weather.fragment.FragmentContainer;
import app.widget.tutorial.WidgetPinBaseFragment;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import res.R;

/**
 * The widgets screen: a toolbar with back and "how to add", and the widget picker
 * (WidgetPinBaseFragment) that asks the launcher to pin the chosen widget.
 */
public final class WidgetFragment extends BaseWeatherFragment<WeatherActivityBase> {

    @Override
    public final View createView(LayoutInflater inflater, FragmentContainer container) {
        View view = inflater.inflate(R.layout.fragment_widget, container, false);
        AppCompatTextView title = view.findViewById(IdRes.toolbar_tv_title);
        title.setText(StringResources.w_Widget_title);
        AppCompatImageView back = view.findViewById(IdRes.toolbar_btn_back);
        updateText(back);
        view.findViewById(IdRes.fg_widget_btn_help).setOnClickListener(v -> showTutorial());
        return view;
    }

    /** The tutorial on adding a widget by hand. */
    public final void showTutorial() {
        FragmentManager manager = getChildFragmentManager();
        if (!manager.isStateSaved() && manager.findFragmentByTag("tutorial") == null) {
            new WidgetPinBaseFragment.TutorialDialogFragment().show(manager, "tutorial");
        }
    }

    @Override
    public final void onActive() {
        FragmentManager manager = getChildFragmentManager();
        // Committed, not run at once: onActive may come while this fragment's view is being made.
        if (manager.findFragmentByTag("pin") == null) {
            manager.beginTransaction()
                    .add(IdRes.fg_widget_div_content, new WidgetPinBaseFragment(), "pin")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public final void onInactive() {
    }
}
