/*
 * Builds one of two dialogs on BaseDialog, depending on the constructor. One is a message dialog
 * with off and OK buttons and a message text. The other is a wind-force table of thirteen wind
 * classes, with speed ranges in the user's wind unit. Each constructor inflates its layout into
 * the inherited card, looks up the required child views in turn, and throws a NullPointerException
 * naming the first one that is missing. The wind-force version fills a CurveAdapter with
 * WindForceItem rows and shows them in a vertical RecyclerView.
 */
package app.task.runner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.StringRes;
import app.res.LayoutIds;
import app.res.IdRes;

import bindings.GridCellBinding;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveAdapter;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import recycler.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import settings.dialog.SettingsClickListener;

import textutil.BuilderUtils;

import app.settings.DateFormats;

import views.ViewFinder;

import app.res.StringResources;

import format.WeatherFormatter;
import weatherutil.WindForceItem;

public final class MessageDialog extends BaseDialog {
    /**
     * Holds a GridCellBinding after the WeatherActivityBase constructor, and the LayoutInflater
     * after the Activity constructor.
     */
    public final Object binding;
    /**
     * Stays null after the WeatherActivityBase constructor, so ButtonClickListener kind 0 only
     * hides the dialog. The Activity constructor stores a CurveAdapter here.
     */
    public Object adapter;

    public MessageDialog(@NonNull WeatherActivityBase activity) {
        super(activity);
        LayoutInflater inflater = this.inflater;
        ViewGroup card = this.card;
        View rootView = inflater.inflate(LayoutIds._base_view_message_dialog, card, false);
        card.addView(rootView);
        // viewId is set before each lookup, so when a lookup returns null it names the missing
        // view in the exception below.
        int viewId = IdRes.base_dialog_btn_off;
        FontScaleTextView btnOff = (FontScaleTextView) ViewFinder.findChildViewById(viewId, rootView);
        if (btnOff != null) {
            viewId = IdRes.base_dialog_btn_ok;
            FontScaleTextView btnOk = (FontScaleTextView) ViewFinder.findChildViewById(viewId, rootView);
            if (btnOk != null) {
                viewId = IdRes.base_dialog_tv_message;
                FontScaleTextView tvMessage = (FontScaleTextView) ViewFinder.findChildViewById(viewId, rootView);
                if (tvMessage != null) {
                    binding = new GridCellBinding((ConstraintLayout) rootView, btnOff, btnOk, tvMessage, 5);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public MessageDialog(@NonNull Activity activity) {
        // Type 0 selects the percent layout, and 0.7 places its guidelines at 0.15 and 0.85.
        super(activity, 0, 0.7f);
        ItemAdapter adapter = new CurveAdapter(this, 7);
        this.adapter = adapter;
        // The inflater is kept in binding and used for the inflation just below.
        binding = activity.getLayoutInflater();
        ViewGroup card = this.card;
        View rootView = ((LayoutInflater) this.binding).inflate(
                LayoutIds._base_dialog_wind_force_info,
                card, false
        );
        card.addView(rootView);
        int viewId = IdRes.dialog_wind_force_info_RecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewId, rootView);
        if (recyclerView != null) {
            viewId = IdRes.dialog_wind_force_info_tv_ok;
            View tvOk = (FontScaleTextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvOk != null) {
                viewId = IdRes.dialog_wind_force_info_tv_title;
                TextView tvTitle = (FontScaleTextView) ViewFinder.findChildViewById(
                        viewId,
                        rootView
                );
                if (tvTitle != null) {
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    // Unit codes 1, 2 and 3 select the mph, ms and kt threshold tables and labels.
                    // Any other value falls back to the kmh table.
                    int windUnit = DateFormats.getWindUnit();
                    float[] windForce;
                    String unit;
                    switch (windUnit) {
                        case 1: {
                            windForce = WeatherFormatter.windLevelsMph;
                            unit = "mph";
                            break;
                        }
                        case 2: {
                            windForce = WeatherFormatter.windLevelsMs;
                            unit = "ms";
                            break;
                        }
                        case 3: {
                            windForce = WeatherFormatter.windLevelsKt;
                            unit = "kt";
                            break;
                        }
                        default: {
                            windForce = WeatherFormatter.windLevelsKmh;
                            unit = "kmh";
                            break;
                        }
                    }
                    List<WindForceItem> items = new ArrayList<>();
                    // Builds thirteen rows, i from 0 to 12, and row i gets the wind-class string
                    // numbered i + 1. The default branch shares class 1 with i = 0, but the loop
                    // never reaches it.
                    for (int i = 0; i <= 12; i++) {
                        int windClass;
                        switch (i) {
                            case 0:
                            default:
                                windClass = StringRes.co_wind_class_1;
                                break;
                            case 1:
                                windClass = StringRes.co_wind_class_2;
                                break;
                            case 2:
                                windClass = StringRes.co_wind_class_3;
                                break;
                            case 3:
                                windClass = StringRes.co_wind_class_4;
                                break;
                            case 4:
                                windClass = StringRes.co_wind_class_5;
                                break;
                            case 5:
                                windClass = StringRes.co_wind_class_6;
                                break;
                            case 6:
                                windClass = StringRes.co_wind_class_7;
                                break;
                            case 7:
                                windClass = StringRes.co_wind_class_8;
                                break;
                            case 8:
                                windClass = StringRes.co_wind_class_9;
                                break;
                            case 9:
                                windClass = StringRes.co_wind_class_10;
                                break;
                            case 10:
                                windClass = StringRes.co_wind_class_11;
                                break;
                            case 11:
                                windClass = StringRes.co_wind_class_12;
                                break;
                            case 12:
                                windClass = StringRes.co_wind_class_13;
                                break;
                        }

                        // Row i runs from threshold i - 1 to threshold i, so the chosen table
                        // needs at least twelve entries. Row 0 starts at 0, and row 12 gets an
                        // upper bound of 0 to mark it as open-ended.
                        float minSpeed = i == 0 ? 0f :
                                windForce[i - 1];
                        float maxSpeed = i == 12 ? 0f :
                                windForce[i];
                        // An upper bound of 0 produces "≥" plus the lower bound; otherwise the
                        // text is min "~" max. For example, row 0 gives 0 to windForce[0], and row
                        // 12 gives ≥ windForce[11]. Any other row whose threshold is 0 also takes
                        // the "≥" form. The unit is joined on last.
                        String sb = BuilderUtils.appendAndBuild(new StringBuilder(),
                                maxSpeed == 0 ? "\u2265" +
                                        WeatherFormatter.formatNumber(minSpeed)
                                        : WeatherFormatter.formatNumber(minSpeed) + "~" +
                                        WeatherFormatter.formatNumber(maxSpeed),
                                unit);
                        items.add(new WindForceItem(i, windClass, sb));
                    }
                    adapter.setItems(items);
                    // The list is filled before the adapter is attached. Orientation 1 is
                    // LinearLayoutManager.VERTICAL, and false keeps the rows in order rather than
                    // reversed.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(null);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1
                            , false));
                    recyclerView.setAdapter((CurveAdapter) this.adapter);
                    tvTitle.setText(StringResources.w_Data_WindForce);
                    tvOk.setOnClickListener(new SettingsClickListener(this, 3));
                    return;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
