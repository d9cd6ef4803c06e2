/*
 * Setup dialog for temperature, wind and precipitation units, time format and notifications. The
 * constructor inflates its layout into the dialog card, requires every named view, and wires the
 * OK, metric and English buttons. It then builds the switch items with ensureItems and draws the
 * preset buttons with refreshSelections. show registers a DateFormats listener and an
 * ActivityRegistry listener, and hide removes both, so the dialog only follows setting changes
 * while visible. refreshSelections refreshes every item and cross-fades the metric and English
 * buttons whenever it changes whether all three units match that preset.
 */
package app.weather.main;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.raldatra.ActionRunnable;
import app.raldatra.UnitSettingsListener;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.task.runner.BaseDialog;
import app.task.runner.TaskRunnable;
import app.ui.binding.WizardSettingsBinding;

import androidx.core.content.ContextCompat;

import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import settings.ActivityRegistry;
import app.settings.DateFormats;

import app.setting.SettingItem;

import views.ViewFinder;

public final class WizardSettingsDialog extends BaseDialog {
    public final WizardSettingsBinding binding;
    public final boolean is24HourFormat;
    public final ActionRunnable prefsChangeListener;
    public final UnitSettingsListener systemSettingsListener;
    public SettingItem timeFormatItem;
    public NotificationSwitchItem notificationItem;
    public NotificationSwitchItem temperatureItem;
    public UnitSwitchItem windItem;
    public UnitSwitchItem precipItem;
    /**
     * Last drawn selection of the metric (left) and English (right) buttons. animateSelection
     * compares against these so that only changes animate.
     */
    public boolean leftSelected;
    public boolean rightSelected;
    public final TaskRunnable unitsListener;

    public WizardSettingsDialog(MainActivity activity) {
        super(activity);
        // Starts with metric drawn as selected. The first refreshSelections therefore animates the
        // metric button only if the units are not all metric, and the English button only if they
        // are all English.
        this.leftSelected = true;
        this.rightSelected = false;
        // The listeners are built once and kept in final fields, so the same instances added in
        // show are the ones removed in hide.
        this.systemSettingsListener = new UnitSettingsListener(this, 1);
        this.unitsListener = new TaskRunnable(this, 2);
        this.prefsChangeListener = new ActionRunnable(this, 1);
        View root = this.inflater.inflate(LayoutIds.dialog_wizard_settings, this.card, false);
        this.card.addView(root);
        // id_container always holds the id being looked up. If any lookup fails, the chain falls
        // through and the exception below names that id, the first one missing in this order.
        int id_container = IdRes.dialog_wizard_btn_english;
        FontScaleTextView binding12 = (FontScaleTextView) ViewFinder.findView(id_container, root);
        if (binding12 != null) {
            id_container = IdRes.dialog_wizard_btn_metric;
            FontScaleTextView id_label = (FontScaleTextView) ViewFinder.findView(id_container, root);
            if (id_label != null) {
                id_container = IdRes.dialog_wizard_btn_ok;
                FontScaleTextView id_value = (FontScaleTextView) ViewFinder.findView(id_container, root);
                if (id_value != null) {
                    id_container = IdRes.dialog_wizard_div_items;
                    LinearLayout id_description = (LinearLayout) ViewFinder.findView(id_container, root);
                    if (id_description != null) {
                        id_container = IdRes.dialog_wizard_iv_title_background;
                        CachedImageView id_image = (CachedImageView) ViewFinder.findView(id_container, root);
                        if (id_image != null) {
                            id_container = IdRes.dialog_wizard_radio_notification;
                            View l_binding = ViewFinder.findView(id_container, root);
                            if (l_binding != null) {
                                MergedBinding l_binding2 = MergedBinding.c(l_binding);
                                id_container = IdRes.dialog_wizard_radio_prec;
                                View r_binding = ViewFinder.findView(id_container, root);
                                if (r_binding != null) {
                                    MergedBinding r_binding2 = MergedBinding.c(r_binding);
                                    id_container = IdRes.dialog_wizard_radio_temp_unit;
                                    View l_cont = ViewFinder.findView(id_container, root);
                                    if (l_cont != null) {
                                        MergedBinding l_cont2 = MergedBinding.c(l_cont);
                                        id_container = IdRes.dialog_wizard_radio_time_format;
                                        View lr_l_cont = ViewFinder.findView(id_container, root);
                                        if (lr_l_cont != null) {
                                            MergedBinding lr_l_cont2 = MergedBinding.c(lr_l_cont);
                                            id_container = IdRes.dialog_wizard_radio_wind;
                                            View lr_r_cont = ViewFinder.findView(id_container, root);
                                            if (lr_r_cont != null) {
                                                MergedBinding lr_r_cont2 = MergedBinding.c(lr_r_cont);
                                                id_container = IdRes.dialog_wizard_tv_title;
                                                FontScaleTextView id_description2 = (FontScaleTextView) ViewFinder.findView(id_container, root);
                                                if (id_description2 != null) {
                                                    this.binding = new WizardSettingsBinding((ConstraintLayout) root, binding12, id_label, id_value, l_binding2, r_binding2, l_cont2, lr_l_cont2, lr_r_cont2);
                                                    // Read only once here, so a later change to the
                                                    // system clock setting is seen neither by this
                                                    // dialog nor by its TimeFormatSetting.
                                                    this.is24HourFormat = DateFormat.is24HourFormat(WeatherAppBase.instance);
                                                    // Actions 0, 1 and 2 of the shared click listener go
                                                    // to the OK, metric and English buttons.
                                                    id_value.setOnClickListener(new NotificationClickListener(this, 0));
                                                    // Drop the bracketed hint from the unit labels.
                                                    id_label.setText(this.activity.getString(StringResources.w_Settings_MetricUnits).replaceAll(" \\(.*\\)", "").replaceAll("（.*）", ""));
                                                    id_label.setOnClickListener(new NotificationClickListener(this, 1));
                                                    binding12.setText(this.activity.getString(StringResources.w_Settings_EnglishUnits).replaceAll(" \\(.*\\)", "").replaceAll("（.*）", ""));
                                                    binding12.setOnClickListener(new NotificationClickListener(this, 2));
                                                    // ensureItems runs first because refreshSelections
                                                    // refreshes the item fields it fills.
                                                    ensureItems();
                                                    refreshSelections();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String miss = root.getResources().getResourceName(id_container);
        throw new NullPointerException("Missing required view with ID: ".concat(miss));
    }

    @Override
    public final void hide() {
        super.hide();
        DateFormats.removeListener(this.systemSettingsListener);
        ActivityRegistry.listeners.remove(this.prefsChangeListener);
    }

    @Override
    public final void show() {
        super.show();
        DateFormats.addListener(this.systemSettingsListener);
        ActivityRegistry.listeners.add(this.prefsChangeListener);
    }

    public final void refreshSelections() {
        SettingItem.refresh(this.temperatureItem);
        SettingItem.refresh(this.windItem);
        SettingItem.refresh(this.precipItem);
        SettingItem.refresh(this.timeFormatItem);
        SettingItem.refresh(this.notificationItem);
        // Metric counts as selected only for Celsius with wind and precipitation units both 0, and
        // English only for non-Celsius with both units 1. Any other mix, such as Celsius with wind
        // unit 2, leaves both buttons unselected.
        boolean leftJudgment = DateFormats.isCelsius() && DateFormats.getWindUnit() == 0 && DateFormats.getPrecipUnit() == 0;
        WizardSettingsBinding t = this.binding;
        animateSelection((FontScaleTextView) t.btnMetric, leftJudgment, this.leftSelected);
        // Stored after animating, so the next call compares against what is now shown.
        this.leftSelected = leftJudgment;
        boolean rightJudgment = !DateFormats.isCelsius() && DateFormats.getWindUnit() == 1 && DateFormats.getPrecipUnit() == 1;
        animateSelection((FontScaleTextView) t.btnEnglish, rightJudgment, this.rightSelected);
        this.rightSelected = rightJudgment;
    }

    public final void ensureItems() {
        // The temperature, time format and notification items are created once, while the wind and
        // precipitation items below are rebuilt on every call.
        if (this.temperatureItem == null) {
            WizardSettingsBinding binding = this.binding;
            MergedBinding view = (MergedBinding) binding.radioTempUnit;
            this.temperatureItem = new NotificationSwitchItem(view, DrawableIds.ic_ac_wizard_setting_dialog_temperature, StringResources.w_Settings_Temperature, "F", "C", 0);
        }
        String wind;
        int windNow = DateFormats.getWindUnit();
        int windSource = 0;
        // Wind unit 2 maps to "ms" and 3 to "kt". Every other value, including 1, shows "kmh" and
        // passes 0 as the item's source value.
        switch (windNow) {
            case 2:
                wind = "ms";
                windSource = 2;
                break;

            case 3:
                wind = "kt";
                windSource = 3;
                break;

            default:
                wind = "kmh";
                windSource = 0;
                break;
        }
        this.windItem = new UnitSwitchItem((MergedBinding) this.binding.radioWind, DrawableIds.ic_ac_wizard_setting_dialog_wind, StringResources.w_Settings_WindSpeed, wind, windSource, 0);
        String precipitationUnit;
        int precipitationSource = DateFormats.getPrecipUnit();
        // Only precipitation unit 2 keeps its own value, with "cm". Any other value, including 1,
        // becomes "mm" with 0.
        if (precipitationSource != 2) {
            precipitationUnit = "mm";
            precipitationSource = 0;
        } else {
            precipitationUnit = "cm";
            precipitationSource = 2;
        }
        this.precipItem = new UnitSwitchItem((MergedBinding) this.binding.radioPrec, DrawableIds.ic_ac_wizard_setting_dialog_precipitation, StringResources.w_Settings_Precipitation, precipitationUnit, precipitationSource, 1);
        if (this.timeFormatItem == null) {
            int timeFormat = DateFormats.getTimeFormat();
            // With format 0 the item is a TimeFormatSetting whose fixed label is the opposite of
            // the system clock ("12h" on a 24-hour system), paired with the localised automatic
            // label. Any nonzero format gets a plain 12h/24h switch. The choice is made once, so
            // the item does not change type if the format changes later.
            if (timeFormat == 0) {
                this.timeFormatItem = new TimeFormatSetting(this, (MergedBinding) this.binding.radioTimeFormat,
                        DrawableIds.ic_ac_wizard_setting_dialog_time,
                        StringResources.w_Settings_time_format,
                        this.is24HourFormat ? "12h" : "24h",
                        this.activity.getString(StringResources.w_Settings_MatchSystem_Auto));
            } else {
                this.timeFormatItem = new NotificationSwitchItem((MergedBinding) this.binding.radioTimeFormat, DrawableIds.ic_ac_wizard_setting_dialog_time, StringResources.w_Settings_time_format, "12h", "24h", 1);
            }
        }
        if (this.notificationItem == null) {
            this.notificationItem = new NotificationSwitchItem((MergedBinding) this.binding.radioNotification, DrawableIds.ic_ac_wizard_setting_dialog_notification, StringResources.w_Settings_notification_weather, "OFF", "ON", 2);
        }
    }

    // Cross-fades the button background and text color when its selection state changes.
    public final void animateSelection(AppCompatTextView button, boolean leftJudgment, boolean additionalJudgment) {
        // leftJudgment is the new selection and additionalJudgment the one last drawn; when they
        // match, nothing is animated. The background fades from the opposite shape to the target
        // shape, and the text colour moves from its current value to the selected or unselected
        // colour, both over 250 ms.
        if (leftJudgment != additionalJudgment) {
            int drawableRes = leftJudgment ? DrawableIds.shape_dialog_wizard_btn_selected_bg : DrawableIds.shape_dialog_wizard_btn_unselected_bg;
            int dstRes = leftJudgment ? DrawableIds.shape_dialog_wizard_btn_unselected_bg : DrawableIds.shape_dialog_wizard_btn_selected_bg;
            long duration = 250L;
            Drawable fromDrawable = ContextCompat.getDrawable(this.activity, dstRes);
            Drawable toDrawable = ContextCompat.getDrawable(this.activity, drawableRes);
            TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{fromDrawable, toDrawable});
            button.setBackground(drawable);
            drawable.startTransition(250);
            drawable.setCrossFadeEnabled(true);
            int colorSrc = button.getCurrentTextColor();
            int colorTarget = leftJudgment ? -12550401 : -1426063361;
            ObjectAnimator animator = ObjectAnimator.ofArgb(button, "textColor", new int[]{colorSrc, colorTarget});
            // Auto-cancel stops a still-running text colour animation on the same button, so quick
            // successive changes do not run two animators at once.
            animator.setAutoCancel(true);
            animator.setDuration(duration);
            animator.start();
        }
    }
}
