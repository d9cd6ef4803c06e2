/*
 * Serves five unrelated lists through one RecyclerView adapter, choosing behavior from the
 * viewType field fixed at construction. Each mode casts source to its own owner: PagerHolder for
 * 1, TabRecyclerView for 2, ForecastCardHolder for 3, AirQualityAdapter for 4, and SceneHelper for
 * 0 and every other value, so a mismatched pair fails with ClassCastException on first use.
 * onCreateViewHolder builds and styles each row once, and onBindViewHolder fills it per position.
 * getItemCount, onViewRecycled and getItemViewType read the same owner's lists. Only mode 3 uses
 * per-position view types. It also keeps each bound holder in two pending collections, shared with
 * the card holder and its fragment, until the holder is recycled.
 */
package app.weather.scene;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import airquality.AirQualityAdapter;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;
import fenvaro.lib.weather.ui_helper.cos_view._DashBarView;
import fenvaro.lib.weather.ui_helper.cos_view._DashCurveView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import databinding.AirQualityDailyHolder;

import holders.DatasourceHolder;

import app.resources3.AppContextHolder;

import pager.PagerHolder;

import java.util.Date;

import app.weather.main.BaseWeatherHolder;
import app.weather.main.ForecastCardHolder;

import model.AirQualityItem;
import model.AlertItem;
import model.AlertItem2;
import model.AlertTime;

import app.weather.adapter.PositionHolder;
import app.weather.main.MainFragment;
import app.weather.adapter.HolderFactory;
import app.weather.adapter.TabAdapterBridge;
import app.weather.adapter.CityPageFragment;

import promotion.PromotionCallback;

import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;

import recycler.ItemHolder;

import app.drawable.FloatLerp;


import views.ViewFinder;

import app.wrap.TaggedHolder;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed mode read by every override, so one instance never changes which list it shows. 0
     * selects life-index rows, and any value outside 0 to 4 selects alert rows.
     */
    public final int viewType;
    /**
     * Owner of the items, styling values and callbacks. Every branch casts it without a check, so
     * its class must match viewType.
     */
    public final Object source;

    public MultiTypeAdapter(Object source, int type) {
        viewType = type;
        this.source = source;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This switch reads the field, which the parameter of the same name shadows here, so
        // this.viewType is required. Only mode 3 uses the parameter.
        switch (this.viewType) {
            case 1: {
                int pageIndex = PagerHolder.pageIndex;
                // Every guide page inflates the same layout with attachToRoot false, leaving
                // attachment to RecyclerView. The page image is set later in onBindViewHolder.
                View view = ((WeatherActivityBase) ((PagerHolder) source).activity).getLayoutInflater()
                        .inflate(LayoutIds.fragment_guiding_page, parent, false);
                return new ItemHolder(view);
            }
            case 2: {
                TabAdapterBridge bridge = (TabAdapterBridge) ((TabRecyclerView) source).mTabAdapter;
                CityPageFragment controller = bridge.controller;
                ItemHolder tabHolder = new ItemHolder((View) controller.dailyAdapter.create());
                // The controller creates the daily row view and is handed the new holder before
                // click handling is attached with code 2.
                controller.onDailySelected(tabHolder);
                tabHolder.setClickHandler(new PromotionCallback(this, 2));
                return tabHolder;
            }
            case 4: {
                AirQualityAdapter adapter = (AirQualityAdapter) source;
                ItemHolder holder = new ItemHolder((View) adapter.itemViewFactory.createItemView());
                View itemView = holder.itemView;
                // Each lookup reassigns id before calling ViewFinder. If any child is missing, the
                // nested ifs fall through with id naming the first absent view, and the exception
                // below reports that resource.
                int id = IdRes.base_air_quality_daily_DashBarView_max;
                _DashBarView maxBar = (_DashBarView) ViewFinder.findChildViewById(id, itemView);
                if (maxBar != null) {
                    id = IdRes.base_air_quality_daily_DashBarView_min;
                    _DashBarView minBar = (_DashBarView) ViewFinder.findChildViewById(id, itemView);
                    if (minBar != null) {
                        id = IdRes.base_air_quality_daily_DashCurveView;
                        _DashCurveView curve = (_DashCurveView) ViewFinder.findChildViewById(id, itemView);
                        if (curve != null) {
                            id = IdRes.base_air_quality_daily_tv_date;
                            AppCompatTextView date = (AppCompatTextView) ViewFinder.findChildViewById(id, itemView);
                            if (date != null) {
                                id = IdRes.base_air_quality_daily_tv_week;
                                MarqueeTextView week = (MarqueeTextView) ViewFinder.findChildViewById(id, itemView);
                                if (week != null) {
                                    AirQualityDailyHolder binding = new AirQualityDailyHolder((ConstraintLayout) itemView,
                                            maxBar, minBar, curve, date, week);
                                    // Both labels scale a 12dp base by fontScale; for example,
                                    // fontScale 1.25 gives 12 * 1.25 = 15dp.
                                    date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adapter.fontScale * 12.0F);
                                    week.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adapter.fontScale * 12.0F);
                                    date.setTextColor(adapter.primaryColor);
                                    week.setTextColor(adapter.secondaryColor);
                                    maxBar.setTextStyle(adapter.primaryColor, 1.0F);
                                    minBar.setTextStyle(adapter.primaryColor, 1.0F);
                                    curve.setTextStyle(adapter.primaryColor, adapter.fontScale);
                                    // Both bars share the first weight 0.125 but differ in the
                                    // second: one third for max and two thirds for min.
                                    maxBar.setBarWeight(0.125F, 0.33333334F);
                                    minBar.setBarWeight(0.125F, 0.6666667F);
                                    // Keeping the binding in tag lets onBindViewHolder reach the
                                    // date and week views without repeating the lookups.
                                    holder.tag = binding;
                                    return holder;
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is absent. getResourceName turns the last id
                // tried into a readable resource name for the message.
                String resourceName = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                MainFragment cardManager = ((ForecastCardHolder) source).fragment;
                WeatherAppBase app = AppContextHolder.app;
                // The view type passed in comes from getItemViewType, which is the item's index,
                // and it selects a factory in cityPageFlags. The created holder is returned as is,
                // with no styling here.
                return (BaseWeatherHolder) ((HolderFactory) cardManager.cityPageFlags.get(viewType)).create();
            }
        }

        // Mode 0 and every value outside 1 to 4 reach this point. The SceneHelper's recyclerHelper
        // creates the row view, and the switch below styles it once, so binding only has to set
        // content.
        SceneHelper sceneHelper = (SceneHelper) source;
        View view = (View) sceneHelper.recyclerHelper.createItemView();
        ItemHolder itemHolder = new ItemHolder(view);

        switch (this.viewType) {
            case 0: {
                itemHolder.setClickHandler(new TaggedHolder(this, 2));
                AppCompatTextView key = (AppCompatTextView) itemHolder.findView(
                        IdRes.base_view_life_index_item_tv_key);
                AppCompatTextView value = (AppCompatTextView) itemHolder.findView(
                        IdRes.base_view_life_index_item_tv_value);

                // Sizes scale a 13dp key and a 15dp value by fontScale, so fontScale 1.2 gives
                // 15.6dp and 18dp.
                key.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sceneHelper.fontScale * 13.0F);
                value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sceneHelper.fontScale * 15.0F);

                key.setTextColor(sceneHelper.secondaryColor);
                value.setTextColor(sceneHelper.primaryColor);
                break;
            }
            default: {
                // Alert rows reverse the life-index sizes: the title uses the 15dp base and the
                // description 13dp.
                itemHolder.setClickHandler(new DatasourceHolder(this, 15));
                AppCompatTextView title = (AppCompatTextView) itemHolder.findView(
                        IdRes.base_alert_item_tv_title);
                AppCompatTextView description = (AppCompatTextView) itemHolder.findView(
                        IdRes.base_alert_item_tv_des);

                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sceneHelper.fontScale * 15.0F);
                description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sceneHelper.fontScale * 13.0F);

                title.setTextColor(sceneHelper.secondaryColor);
                description.setTextColor(sceneHelper.primaryColor);
                // The divider uses 0x4DFFFFFF, which is white with alpha 0x4D, that is 77 of 255
                // or about 30 percent opacity.
                itemHolder.findView(IdRes.base_alert_item_line).setBackgroundColor(0x4DFFFFFF);
                break;
            }

        }
        return itemHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 1: {
                // Only positions 0 to 3 set an image, matching the fixed count of 4 from
                // getItemCount.
                ImageView background = (ImageView) ((ItemHolder) holder).itemView.findViewById(IdRes.fg_guiding_ivBg);
                if (position == 0) {
                    background.setImageResource(DrawableIds.img_guide_pg1);
                } else if (position == 1) {
                    background.setImageResource(DrawableIds.img_guide_pg2);
                } else if (position == 2) {
                    background.setImageResource(DrawableIds.img_guide_pg3);
                } else if (position == 3) {
                    background.setImageResource(DrawableIds.img_guide_pg4);
                }
                return;
            }
            case 2: {
                ItemHolder tabHolder = (ItemHolder) holder;
                CityPageFragment controller = ((TabAdapterBridge) ((TabRecyclerView) source).mTabAdapter).controller;
                // The holder joins dailyCache on every bind and leaves it in onViewRecycled, so
                // the controller can reach the rows currently bound.
                controller.dailyCache.add(tabHolder);
                // displayedItems is indexed by adapter position, so it needs at least mTabCount
                // entries, the count getItemCount reports for this mode.
                controller.bindDaily(tabHolder, position, (model.ForecastItem) controller.displayedItems.get(position));
                return;
            }
            case 4: {
                ItemHolder airHolder = (ItemHolder) holder;
                AirQualityAdapter adapter = (AirQualityAdapter) source;
                // The tag set in onCreateViewHolder supplies the views. The item's timeMillis
                // feeds both dateFormat and weekFormat, and bindChart then handles the rest of the
                // row.
                AirQualityItem item = (AirQualityItem) adapter.items.get(position);
                AirQualityDailyHolder binding = (AirQualityDailyHolder) airHolder.tag;
                binding.tvDate.setText(adapter.dateFormat.format(new Date(item.timeMillis)));
                String week = adapter.weekFormat.format(new Date(item.timeMillis));
                binding.tvWeek.setText(week);
                AirQualityAdapter.bindChart(adapter, airHolder);
                return;
            }
            case 3: {
                BaseWeatherHolder weatherHolder = (BaseWeatherHolder) holder;
                ForecastCardHolder cardHolder = (ForecastCardHolder) source;
                // Finding the holder already pending means it is bound again without being
                // recycled. It is expanded and removed from both pending collections before being
                // added back below, so repeated binds do not stack entries.
                if (cardHolder.pendingKeys.contains(weatherHolder)) {
                    new IllegalStateException(FloatLerp.build(position,
                            "onHolderAttachToUi\uff08onBindViewHolder\uff09\u91cd\u590d\u6267\u884c:position=",
                            ", type=").append(weatherHolder.getItemViewType()).toString());
                    weatherHolder.setExpanded(true);
                    cardHolder.pendingKeys.remove(weatherHolder);
                    cardHolder.fragment.pendingCallbacks.remove(weatherHolder);
                }
                weatherHolder.getItemViewType();
                // The holder's required flags go to weatherData.merge as a one-element array. The
                // merged value is requested before the holder binds to that same weatherData.
                int[] flags = {weatherHolder.getRequiredFlags()};
                int merged = cardHolder.weatherData.merge(flags);
                cardHolder.weatherData.request(merged);
                // These two additions pair with the removals in onViewRecycled and with the
                // repeated-bind check above.
                cardHolder.pendingKeys.add(weatherHolder);
                cardHolder.fragment.pendingCallbacks.add(weatherHolder);
                PositionHolder item = (PositionHolder) cardHolder.items.get(position);
                weatherHolder.bindWeather(cardHolder.weatherData);
                return;
            }
        }

        ItemHolder itemHolder = (ItemHolder) holder;
        switch (viewType) {
            case 0:
                // The AlertTime at this position fills the icon, key and value, and is also kept
                // in tag.
                AlertTime alertTime = (AlertTime) ((SceneHelper) source).items.get(position);
                itemHolder.tag = alertTime;

                AppCompatImageView icon = (AppCompatImageView) itemHolder.findView(
                        IdRes.base_view_life_index_item_iv_icon);
                TextView key = (AppCompatTextView) itemHolder.findView(
                        IdRes.base_view_life_index_item_tv_key);
                TextView value = (AppCompatTextView) itemHolder.findView(
                        IdRes.base_view_life_index_item_tv_value);

                icon.setImageResource(alertTime.iconRes);
                key.setText(alertTime.title);
                value.setText(alertTime.value);
                break;
            default: {
                SceneHelper sceneHelper = (SceneHelper) source;
                // The item is stored in tag and then read back by type, AlertItem2 first. An item
                // of neither type leaves the texts the recycled row already showed.
                itemHolder.tag = sceneHelper.items.get(position);

                TextView title = (AppCompatTextView) itemHolder.findView(
                        IdRes.base_alert_item_tv_title);
                TextView description = (AppCompatTextView) itemHolder.findView(
                        IdRes.base_alert_item_tv_des);
                Object abc = itemHolder.tag;
                if (abc instanceof AlertItem2) {
                    AlertItem2 a = (AlertItem2) abc;
                    title.setText(a.title);
                    String desc = a.description;
                    // TextUtils.isEmpty treats null and zero length alike, so either one falls
                    // back to fallbackDescription.
                    if (TextUtils.isEmpty(desc)) {
                        desc = a.fallbackDescription;
                    }
                    description.setText(desc);
                } else if (abc instanceof AlertItem) {
                    AlertItem a = (AlertItem) abc;
                    title.setText(a.title);
                    description.setText(a.description);
                }

                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((SceneHelper) source).items.size();
            case 1:
                // Four fixed guide pages, matching the four positions onBindViewHolder handles.
                return 4;
            case 2: {
                TabRecyclerView tabView = (TabRecyclerView) source;
                // Without a tab adapter the list is empty, whatever mTabCount holds.
                return tabView.mTabAdapter == null ? 0 : tabView.mTabCount;
            }
            case 3: {
                ForecastCardHolder cardHolder = (ForecastCardHolder) source;
                // A currentIndex of -1 shows no cards even when items is filled.
                return cardHolder.currentIndex == -1 ? 0 : cardHolder.items.size();
            }
            case 4:
                return ((AirQualityAdapter) source).items.size();
            default:
                return ((SceneHelper) source).items.size();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 2: {
                ItemHolder tabHolder = (ItemHolder) holder;
                ((TabAdapterBridge) ((TabRecyclerView) source).mTabAdapter).controller.dailyCache.remove(tabHolder);
                return;
            }
            case 3: {
                BaseWeatherHolder weatherHolder = (BaseWeatherHolder) holder;
                weatherHolder.getItemViewType();
                // Recycling collapses the holder and removes it from both pending collections, so
                // its next bind takes the normal path instead of the repeated-bind branch.
                weatherHolder.setExpanded(false);
                ForecastCardHolder cardHolder = (ForecastCardHolder) source;
                cardHolder.pendingKeys.remove(weatherHolder);
                cardHolder.fragment.pendingCallbacks.remove(weatherHolder);
                return;
            }
            default:
                super.onViewRecycled(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 3:
                // The item's index becomes the view type. RecyclerView hands it to
                // onCreateViewHolder to pick a factory, and uses it to keep holders of different
                // card kinds apart in its pool.
                return ((PositionHolder) ((ForecastCardHolder) source).items.get(position)).index;
        }
        return super.getItemViewType(position);
    }
}
