/*
 * Lets the user pick a widget theme and asks the launcher to pin the matching home-screen widget.
 * Choosing a theme maps it to a widget provider class, requests a pin with a broadcast callback,
 * and posts a delayed task. The broadcast is caught by a receiver registered in onViewCreated and
 * unregistered in onDestroyView. A nested dialog pages through four tutorial images; its pager
 * adapter, page callback and button listeners all read the same steps array.
 */
package app.widget.tutorial;

import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.k_2;
import androidx.appcompat.app.TypedReceiver;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.resources3.WidgetRegistryItem;
import app.resources3.DrawableIds;
import app.res.StringResources;
import app.res.LayoutIds;
import app.res.IdRes;
import app.resources3.AppContextHolder;
import ui.WidgetSetupBase;
import widgetinfo.WidgetManager;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_A_Background;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_A_Transparent;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_B_Background;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_B_Transparent;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget5x2Styles;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidgetAuto;
import fenvaro.lib.weather.remote_view.ui.cos_view._WidgetTutorialNavigatorView;

public class WidgetPinBaseFragment extends WidgetSetupBase {

    /**
     * Prefixed with the package name so the action belongs to this app. It serves both as the
     * broadcast filter and as the source of the pin request code.
     */
    public static final String widgetCreatedAction = AppContextHolder.context.getPackageName() + ".ACTION_WIDGET_CREATED";

    /**
     * Main-looper handler used for the delayed post after a theme is chosen.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final WidgetRegistryItem widgetType() {
        return null;
    }

    @Override
    public final void onThemeSelected(WidgetRegistryItem widget) {
        AppWidgetManager manager = AppWidgetManager.getInstance(AppContextHolder.context);
        Class w = null;
        // Categories 1 and 2 map straight to a class. Category 3 picks among four 2x2 variants by
        // identity. Any other category leaves w null.
        switch (widget.category) {
            case 1:
                w = BaseWidgetAuto.class;
                break;

            case 2:
                w = BaseWidget5x2Styles.class;
                break;

            case 3:
                if (widget == WidgetRegistryItem.WIDGET_2X2_A_BACKGROUND) {
                    w = BaseWidget2x2_A_Background.class;
                } else if (widget == WidgetRegistryItem.WIDGET_2X2_A_TRANSPARENT) {
                    w = BaseWidget2x2_A_Transparent.class;
                } else if (widget == WidgetRegistryItem.WIDGET_2X2_B_BACKGROUND) {
                    w = BaseWidget2x2_B_Background.class;
                } else if (widget == WidgetRegistryItem.WIDGET_2X2_B_TRANSPARENT) {
                    w = BaseWidget2x2_B_Transparent.class;
                }
                break;
        }
        WidgetManager manager_widget = WidgetManager.find(w);
        if (manager_widget != null) {
            // Pin requests exist only from API 26 (O), and the launcher may still not support
            // them. When either check fails, nothing is requested, but the delayed task below
            // still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported()) {
                Intent pinnedWidgetCallbackIntent = new Intent(widgetCreatedAction);
                pinnedWidgetCallbackIntent.putExtra("WeatherRemoteTheme.NAME", widget.name);
                // Using the action's hash as the request code gives a single PendingIntent slot
                // for this action. FLAG_UPDATE_CURRENT then replaces the theme name extra on each
                // new request instead of keeping the first one.
                final int pinIntentRequestCode = pinnedWidgetCallbackIntent.getAction().hashCode();
                // FLAG_IMMUTABLE keeps the receiving launcher from changing the intent's contents,
                // and apps targeting API 31 and later must state mutability.
                PendingIntent successCallback = PendingIntent.getBroadcast(AppContextHolder.context, pinIntentRequestCode, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // asks the launcher to pin the widget; successCallback is broadcast once it is placed
                manager.requestPinAppWidget(manager_widget.provider, null, successCallback);
            }
        }

        // Runs 500 ms later, whether or not a pin was requested.
        handler.postDelayed(new k_2(this, 7), 500);
    }

    /**
     * Receives widgetCreatedAction broadcasts while the view exists.
     */
    public final TypedReceiver widgetCreatedReceiver = new TypedReceiver(this, 2);

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated so the receiver does not outlive the view.
        if (getContext() != null) getContext().unregisterReceiver(widgetCreatedReceiver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(widgetCreatedAction);
        if (getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 (TIRAMISU) registration goes through SystemCompat; older levels use
                // the plain two-argument call.
                app.support.SystemCompat.registerReceiver(getContext(), widgetCreatedReceiver, intentFilter);
            } else {
                getContext().registerReceiver(widgetCreatedReceiver, intentFilter);
            }
        }

        // Writes theme version 4 to private preferences (mode 0) each time the view is created.
        // apply writes it asynchronously.
        AppContextHolder.context.getSharedPreferences("WeatherRemoteApi", 0).edit().putInt("WIDGET_THEME_VERSION", 4).apply();
    }

    /**
     * Dialog that shows the widget-adding steps, one image per page. Its view fields are filled in
     * onViewCreated and read by the adapter, callback and listeners.
     */
    public static class TutorialDialogFragment extends DialogFragment {

        public static final int DEFAULT_PAGE = 0;

        public ViewPager2 viewPager;
        public _WidgetTutorialNavigatorView navigator;
        public AppCompatTextView stepsText;
        public View previousButton, nextButton;

        public final TutorialPageChangeCallback pageChangeCallback = new TutorialPageChangeCallback(this);

        /**
         * Four steps, so the pager has positions 0 to 3. Each step pairs a page image with its
         * step text.
         */
        public final TutorialStep[] steps = new TutorialStep[] {
                new TutorialStep(DrawableIds.wrv_settings_tutorial_step01, StringResources.co_add_wg_step1),
                new TutorialStep(DrawableIds.wrv_settings_tutorial_step02, StringResources.co_add_wg_step2),
                new TutorialStep(DrawableIds.wrv_settings_tutorial_step03, StringResources.co_add_wg_step3),
                new TutorialStep(DrawableIds.wrv_settings_tutorial_step04, StringResources.co_add_wg_step4)
        };

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Window features must be requested before the dialog's content is set, which is
                // why this runs in onCreateView. The transparent background leaves only the
                // inflated layout visible.
                dialog.requestWindowFeature(STYLE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setOnShowListener(new ShowListener());
                // Dismissing the dialog removes this fragment from its manager through
                // WidgetTutorialDismissListener.
                dialog.setOnDismissListener(new WidgetTutorialDismissListener(this));
            }
            return inflater.inflate(LayoutIds.wrv_fragment_widget_tutorial, container, false);
        }

        @Override
        public final void onDestroyView() {
            // Unregistering here keeps the pager from holding the callback, and through it this
            // fragment, after the view is gone.
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            super.onDestroyView();
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            viewPager = view.findViewById(IdRes.wrv_fragment_widget_tutorial_ViewPager);
            navigator = view.findViewById(IdRes.wrv_fragment_widget_tutorial_WidgetTutorialNavigatorView);
            stepsText = view.findViewById(IdRes.wrv_fragment_widget_tutorial_tv_steps);
            previousButton = view.findViewById(IdRes.wrv_fragment_widget_tutorial_iv_previous);
            nextButton = view.findViewById(IdRes.wrv_fragment_widget_tutorial_iv_next);

            viewPager.setAdapter(new TutorialPagesAdapter(this));
            navigator.setupWithViewPager(viewPager);

            viewPager.registerOnPageChangeCallback(pageChangeCallback);
            previousButton.setOnClickListener(new PreviousButtonListener(this));
            nextButton.setOnClickListener(new NextButtonListener(this));

            // Registering the callback does not report the current page, so the callback is
            // invoked directly for page 0 so its handling runs for the first page.
            pageChangeCallback.onPageSelected(DEFAULT_PAGE);
        }
    }
}
