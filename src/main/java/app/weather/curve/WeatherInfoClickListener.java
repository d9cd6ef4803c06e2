/*
 * Opens one of two information dialogs from a CurveFragment when a view is clicked. Action 0 shows
 * a MessageDialog; any other action builds a UV level dialog with five coloured rows and an OK
 * button. Both paths do nothing when WeatherAppState.isRapidCall() returns true.
 */
package app.weather.curve;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import settings.dialog.SettingsClickListener;
import app.task.runner.BaseDialog;
import app.task.runner.MessageDialog;
import app.res.ColorResources;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.weather.dialog.ActionHandler;

import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

import app.weather.view.WeatherAppState;

public final class WeatherInfoClickListener implements View.OnClickListener{
    public final int actionType;
    public final CurveFragment host;

    public WeatherInfoClickListener(CurveFragment host,int actionType) {
        this.actionType = actionType;
        this.host = host;

    }

    @Override
    public void onClick(View view) {
        switch (actionType){
            case 0:{
                // A true result from isRapidCall drops the click, so no dialog appears for it.
                if (!WeatherAppState.isRapidCall()) {
                    int type = CurveFragment.DEFAULT_VALUE;
                    // show dialog
                    new MessageDialog(host.activity).show();
                }
                break;
            }
            default:{
                if (!WeatherAppState.isRapidCall()) {
                    int type = CurveFragment.DEFAULT_VALUE;
                    BaseFragmentActivity activity = host.activity;
                    // show dialog
                    BaseDialog dialog = new ActionHandler(activity);
                    int layoutId = LayoutIds._base_dialog_uv_level_info;
                    LayoutInflater inflater = dialog.inflater;
                    ViewGroup container = dialog.card;
                    // Passing the card as parent with attachToRoot false gives the content layout
                    // params from the card; addView then attaches it.
                    View content = inflater.inflate(layoutId, container, false);
                    container.addView(content);
                    // Rows 0 to 4 each get a level colour and a message, in order.
                    ActionHandler.bindLevelItem(content.findViewById(IdRes.dialog_uv_level_info_item_0), ColorResources.uv_level_0,
                            StringResources.w_UV_level_msg_low);
                    ActionHandler.bindLevelItem(content.findViewById(IdRes.dialog_uv_level_info_item_1), ColorResources.uv_level_1,
                            StringResources.w_UV_level_msg_mid);
                    ActionHandler.bindLevelItem(content.findViewById(IdRes.dialog_uv_level_info_item_2), ColorResources.uv_level_3,
                            StringResources.w_UV_level_msg_high);
                    ActionHandler.bindLevelItem(content.findViewById(IdRes.dialog_uv_level_info_item_3), ColorResources.uv_level_4,
                            StringResources.w_UV_level_msg_very_hight);
                    ActionHandler.bindLevelItem(content.findViewById(IdRes.dialog_uv_level_info_item_4), ColorResources.uv_level_5,
                            StringResources.w_UV_level_msg_ex);
                    ((AppCompatTextView) content.findViewById(IdRes.dialog_uv_level_info_tv_ok))
                            .setOnClickListener(new SettingsClickListener(dialog, 4));
                    // The OK button gets a SettingsClickListener built with the dialog and action
                    // 4; show is called only after the content and that handler are in place.
                    dialog.show();
                }
                break;
            }
        }
    }
}
