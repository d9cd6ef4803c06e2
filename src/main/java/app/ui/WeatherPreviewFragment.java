/*
 * Builds a preview screen that shows one city's weather from three data sources side by side and
 * lets the user choose which source to keep. onCreateView looks up the city from the fragment
 * arguments, checks and binds every required view, and wires three radio groups (current cards,
 * daily_* cards and hourly_* cards). It also creates the six list holders, links the list
 * scrolling and builds the page-type dialog, then shows page 0. onPageStart registers the city
 * listener and calls bindForecast, which hands each source's forecast to bindCard to fill one
 * column; onPageStop removes the listener and hides the dialog. onBackPressed compares the chosen
 * current-weather source with the stored one and posts a change event when they differ.
 */
package app.ui;

import android.os.BaseBundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.card.CurrentWeatherBinding;

import fenvaro.app.weather.weather_26.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_26.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;
import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.radio.TickRadioButtonTickVer;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import app.city.data.AppHelper;
import app.city.data.CityChangedEvent;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;

import app.binding.ToolbarBinding;

import app.ui.binding.PreviewBinding;

import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;

import app.task.runner.LoadingDialog;

import app.weather.adapter.WeatherFragmentBase;
import app.weather.fragment.FragmentContainer;

import views.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import model.CityInfo;
import model.DailyForecast;
import model.DetailItem;
import app.city.data.ForecastContainer;
import model.HourlyForecast;

import app.settings.DateFormats;

import format.WeatherFormatter;

import scroll.sync.ScrollSyncGroup;

/**
 * binding, weather, the six holders and typeDialog are all set in onCreateView and read without
 * checks by bindForecast, selectPage and the page callbacks, so those methods rely on onCreateView
 * having returned a view first.
 */
public class WeatherPreviewFragment extends WeatherFragmentBase {
    /**
     * Same page number that onCreateView passes to selectPage, which shows the three
     * current-weather cards.
     */
    public static final int DEFAULT_PAGE = 0;
    /**
     * One radio group per row of cards, told apart by the second constructor argument (0, 1, 2).
     * Each group receives buttons with values 2, 3 and 4, the same source ids bindForecast reads
     * from the forecast array, and onBackPressed reads the chosen value from this first group
     * only.
     */
    public final SelectionCallback currentTypeRadios = new SelectionCallback(this, 0);
    public final SelectionCallback dailyTypeRadios = new SelectionCallback(this, 1);
    public final SelectionCallback hourlyTypeRadios = new SelectionCallback(this, 2);
    /**
     * Added to the city weather in onPageStart and removed in onPageStop, so it is attached only
     * between those two calls.
     */
    public final ChangeDispatcher cityListener = new ChangeDispatcher(this, 0);
    /**
     * Built in onCreateView from the hourly_* includes; bindForecast passes them as bindCard's
     * fourth argument, which fills them with the daily list.
     */
    public DailyWeatherHolder openWeatherHourly;
    public DailyWeatherHolder weatherBitHourly;
    public DailyWeatherHolder worldWeatherOnlineHourly;
    /**
     * Built in onCreateView from the daily_* includes; bindForecast passes them as bindCard's
     * third argument, which fills them with the hourly list.
     */
    public HourlyWeatherHolder openWeatherDaily;
    public HourlyWeatherHolder weatherBitDaily;
    public HourlyWeatherHolder worldWeatherOnlineDaily;
    /**
     * Stays null until onCreateView has found every required view; selectPage and bindForecast
     * dereference it directly.
     */
    public PreviewBinding binding;
    /**
     * Loaded from LocationRepository using the cityId argument; when no city matches, it stays
     * null and onCreateView returns no view.
     */
    public CityWeather weather;
    /**
     * Created once in onCreateView and hidden in onPageStop.
     */
    public LoadingDialog typeDialog;

    public final void bindForecast() {
        // SparseArray.get returns null for an id with no entry, and bindCard turns a null forecast
        // into loading placeholders for that whole column.
        SparseArray<ForecastContainer> source = weather.getForecasts();
        // Data source ids: 2 = World Weather Online, 3 = Weather Bit, 4 = Open Weather
        bindCard(source.get(2), (CurrentWeatherBinding) binding.currentOpen, worldWeatherOnlineDaily, worldWeatherOnlineHourly);
        // Each call keeps one source id together with its current card, its daily_* holder and its
        // hourly_* holder. onCreateView gives these same views the matching source label and radio
        // value, so each column shows a single source.
        bindCard(source.get(3), (CurrentWeatherBinding) binding.currentWeatherBit, weatherBitDaily, weatherBitHourly);
        bindCard(source.get(4), (CurrentWeatherBinding) binding.currentWorld, openWeatherDaily, openWeatherHourly);
    }

    /**
     * Fills one source column: the current card, the today range, the list bound to hourlyHolder
     * and the list bound to dailyHolder. A null forecast leaves both lists null, and a forecast
     * without lists gives empty ones. Either way the progress bar shows in place of the list, so a
     * missing source reads as still loading.
     */
    public final void bindCard(ForecastContainer forecast, CurrentWeatherBinding slotBinding, HourlyWeatherHolder hourlyHolder, DailyWeatherHolder dailyHolder) {
        HourlyForecast now = null;
        if (forecast != null) {
            now = forecast.getCurrent();
        }
        // First daily entry whose isInvalid() is false. It is used only for the low/high range
        // text, and any invalid entries before it are skipped.
        DailyForecast today = null;
        if (forecast != null && forecast.lists != null && forecast.lists.daily != null) {
            for (DailyForecast candidate : (ArrayList<DailyForecast>) forecast.lists.daily) {
                if (!candidate.isInvalid()) {
                    today = candidate;
                    break;
                }
            }
        }
        // Index of the first valid daily entry, set by the daily scan further down. It stays -1
        // when no entry is valid or the forecast has no daily list.
        int index = -1;
        ArrayList<HourlyForecast> upcoming = null;
        // Null here, unlike the empty lists below, marks a source with no forecast at all. The
        // view code treats null and empty the same.
        if (forecast == null) {
            upcoming = null;
        } else if (forecast.lists == null || forecast.lists.hourly == null) {
            upcoming = new ArrayList<>(0);
        } else {
            ArrayList<HourlyForecast> hours = (ArrayList<HourlyForecast>) forecast.lists.hourly;
            // Scans for the first valid hour, and start becomes -1 when every hour is invalid or
            // the list is empty. For example, hours flagged invalid, invalid, valid give start 2.
            int start = 0;
            while (true) {
                if (start >= hours.size()) {
                    start = -1;
                    break;
                }
                if (!hours.get(start).isInvalid()) {
                    break;
                }
                start++;
            }
            if (start >= 0) {
                // subList's end is exclusive and capped at size, so there are at most 23 hours. For
                // example, size 30 and start 2 gives subList(2, 25), which is 23 items. Size 10 and
                // start 0 gives items 0 to 9.
                upcoming = new ArrayList<>(hours.subList(start, Math.min(start + 23, hours.size())));
            } else {
                // No valid hour was found, so an empty list is used and the hourly progress bar
                // shows.
                upcoming = new ArrayList<>(0);
            }
        }
        ArrayList<DailyForecast> nextDays = null;
        if (forecast == null) {
            nextDays = null;
        } else if (forecast.lists == null || forecast.lists.daily == null) {
            nextDays = new ArrayList<>(0);
        } else {
            ArrayList<DailyForecast> days = (ArrayList<DailyForecast>) forecast.lists.daily;
            // Same scan as the hourly one, but the result is kept in index, which starts at -1, so
            // an all-invalid or empty list ends with no match.
            int start = 0;
            while (true) {
                if (start < days.size()) {
                    if (!days.get(start).isInvalid()) {
                        index = start;
                        break;
                    }
                    start++;
                } else {
                    break;
                }
            }
            if (index >= 0) {
                // Same exclusive cap as the hourly list, giving at most 9 days. For example, size
                // 16 and index 1 gives subList(1, 10). Size 5 and index 0 gives 5 days.
                nextDays = new ArrayList<>(days.subList(index, Math.min(index + 9, days.size())));
            } else {
                nextDays = new ArrayList<>(0);
            }
        }
        WeatherIconImageView icon = (WeatherIconImageView) slotBinding.weatherIcon;
        FontScaleTextView temp = (FontScaleTextView) slotBinding.temperatureText;
        FontScaleTextView summary = (FontScaleTextView) slotBinding.descriptionText;
        // With current data, the card fills from now, and the detail values go into rows that
        // already exist in the layout; no rows are created here.
        if (now != null) {
            summary.setText(now.description);
            // Reads the icon again through getCurrent, the same call that produced now above.
            icon.setImageResource(forecast.getCurrent().iconRes, true);
            temp.setText(WeatherFormatter.formatTemperature(now.temperature, false));
            // Iterates a copy of the details and writes only the first min(detail count, child row
            // count) rows. For example, 8 details and 6 rows fill rows 0 to 5 and drop the last
            // two; 4 details and 6 rows leave rows 4 and 5 showing whatever they held before.
            ArrayList<DetailItem> copy = new ArrayList<>(now.details);
            for (int i = 0; i < copy.size(); i++) {
                LinearLayout container = (LinearLayout) slotBinding.detailContainer;
                if (i >= container.getChildCount()) {
                    break;
                }
                View row = container.getChildAt(i);
                DetailItem item = copy.get(i);
                ((AppCompatImageView) row.findViewById(IdRes.fg_preview_data_iv_icon)).setImageResource(item.iconRes);
                ((AppCompatTextView) row.findViewById(IdRes.fg_preview_data_tv_key)).setText(item.label);
                String value = WeatherUtils.formatValue(item);
                ((AppCompatTextView) row.findViewById(IdRes.fg_preview_data_tv_value)).setText(value);
            }
        } else {
            // No current data, so the card shows the loading text, "--" and the unknown icon. The
            // detail rows are not reset and keep any earlier values.
            summary.setText(StringResources.w_common_loading);
            temp.setText("--");
            icon.setImageResource(DrawableIds.ic_weather_code_00_unknown);
        }
        FontScaleTextView range = (FontScaleTextView) slotBinding.rangeText;
        // The range shows "--" only when no valid day exists, whether or not current data was
        // found.
        if (today == null) {
            range.setText("--");
        } else {
            range.setText(WeatherFormatter.formatTempRange(today.low, today.high, false));
        }
        // The city's time zone goes to both list formatters, so hours and dates are shown in the
        // city's local time rather than the device's.
        CityInfo city = weather.city;
        View recycler = hourlyHolder.recyclerView;
        View progress = hourlyHolder.progressBar;
        // INVISIBLE keeps the list's space so the card does not collapse while loading.
        if (upcoming == null || upcoming.isEmpty()) {
            // Empty or null hourly data shows the progress bar and hides the list.
            progress.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.INVISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // The formatter is given its time zone and its pattern from DateFormats on every bind,
            // so a pattern change takes effect the next time bindCard runs.
            SimpleDateFormat format = hourlyHolder.timeFormat;
            format.setTimeZone(city.timeZone);
            format.applyPattern(DateFormats.timePattern());
            // The decoration and the adapter receive the same list instance, with the decoration
            // updated first.
            hourlyHolder.hourDecor.updateData(upcoming, true);
            hourlyHolder.curveAdapter.submitList(upcoming);
        }
        View dailyRecycler = dailyHolder.recyclerView;
        View dailyProgress = dailyHolder.progressBar;
        // Same visibility rule as the hourly list: null or empty daily data shows the progress
        // bar.
        if (nextDays == null || nextDays.isEmpty()) {
            dailyProgress.setVisibility(View.VISIBLE);
            dailyRecycler.setVisibility(View.INVISIBLE);
        } else {
            dailyProgress.setVisibility(View.GONE);
            dailyRecycler.setVisibility(View.VISIBLE);
            SimpleDateFormat dateFormat = dailyHolder.dateFormat;
            dateFormat.applyPattern(DateFormats.shortDatePattern());
            dateFormat.setTimeZone(city.timeZone);
            dailyHolder.dayNameFormat.setTimeZone(city.timeZone);
            // Seeds the extremes from the first day; the list has at least one entry here because
            // the empty case took the other branch. For example, highs 20, 25, 22 and lows 10, 8,
            // 12 give max 25 and min 8.
            double max = nextDays.get(0).high;
            double min = nextDays.get(0).low;
            for (DailyForecast row : nextDays) {
                max = Math.max(max, row.high);
                min = Math.min(min, row.low);
            }
            // Both decorations get the same max and min, computed over all of this column's days
            // (at most nine), before the adapter receives the list.
            dailyHolder.dayHolderDecor.setDataWithRange(nextDays, max, min);
            dailyHolder.hourHolderDecor.setDataWithRange(nextDays, max, min);
            dailyHolder.curveAdapter.submitList(nextDays);
        }
    }

    /**
     * Builds and wires the whole view tree, or returns null when the cityId argument matches no
     * city. Views are looked up one at a time, and a missing required view throws
     * NullPointerException naming its resource. A layout that drops or renames one of these ids
     * therefore fails here during view creation rather than later during binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, FragmentContainer container) {
        BaseBundle args = getArguments();
        // A missing argument bundle and a missing cityId key both give id 0, because
        // BaseBundle.getInt defaults to 0.
        weather = LocationRepository.findLocationById(args != null ? args.getInt("cityId") : 0);
        if (weather == null) {
            return null;
        }
        weather.load(512);
        View root = inflater.inflate(LayoutIds.fragment_preview, container, false);
        // mismatchAnchor always holds the id currently being checked, so whichever lookup fails,
        // the exception names that id. For example, if the banner is absent, control falls
        // straight to the final throw with the banner id still stored.
        int mismatchAnchor = IdRes.BannerAdsLayout;
        ExpandBannerAdsLayout bannerAds = (ExpandBannerAdsLayout) ViewFinder.findView(IdRes.BannerAdsLayout, root);
        // The banner, navigation bar and status bar are only checked for presence and are not
        // kept. If any of them is absent, control drops out of this nesting to the throw at the
        // end.
        if (bannerAds != null) {
            mismatchAnchor = IdRes.FitsNavigationBarView;
            FitsNavigationBarView bottomBar = (FitsNavigationBarView) ViewFinder.findView(IdRes.FitsNavigationBarView, root);
            if (bottomBar != null) {
                mismatchAnchor = IdRes.FitsStatusBarView;
                FitsStatusBarView topBar = (FitsStatusBarView) ViewFinder.findView(IdRes.FitsStatusBarView, root);
                if (topBar != null) {
                    mismatchAnchor = IdRes.current_OpenWeather;
                    View currentOpenView = ViewFinder.findView(IdRes.current_OpenWeather, root);
                    if (currentOpenView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    CurrentWeatherBinding currentOpen = CurrentWeatherBinding.bind(currentOpenView);
                    mismatchAnchor = IdRes.current_WeatherBit;
                    View currentBitView = ViewFinder.findView(IdRes.current_WeatherBit, root);
                    if (currentBitView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    CurrentWeatherBinding currentBit = CurrentWeatherBinding.bind(currentBitView);
                    mismatchAnchor = IdRes.current_WorldWeatherOnline;
                    View currentWorldView = ViewFinder.findView(IdRes.current_WorldWeatherOnline, root);
                    if (currentWorldView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    CurrentWeatherBinding currentWorld = CurrentWeatherBinding.bind(currentWorldView);
                    mismatchAnchor = IdRes.daily_OpenWeather;
                    View dailyOpenView = ViewFinder.findView(IdRes.daily_OpenWeather, root);
                    if (dailyOpenView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    MergedBinding dailyOpen = MergedBinding.d(dailyOpenView);
                    mismatchAnchor = IdRes.daily_WeatherBit;
                    View dailyBitView = ViewFinder.findView(IdRes.daily_WeatherBit, root);
                    if (dailyBitView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    MergedBinding dailyBit = MergedBinding.d(dailyBitView);
                    mismatchAnchor = IdRes.daily_WorldWeatherOnline;
                    View dailyWorldView = ViewFinder.findView(IdRes.daily_WorldWeatherOnline, root);
                    if (dailyWorldView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    MergedBinding dailyWorld = MergedBinding.d(dailyWorldView);
                    mismatchAnchor = IdRes.fg_preview_btn_ok;
                    FontScaleTextView okBtn = (FontScaleTextView) ViewFinder.findView(IdRes.fg_preview_btn_ok, root);
                    if (okBtn == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    mismatchAnchor = IdRes.fg_preview_btn_type;
                    ConstraintLayout typeBtn = (ConstraintLayout) ViewFinder.findView(IdRes.fg_preview_btn_type, root);
                    if (typeBtn == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    mismatchAnchor = IdRes.fg_preview_tv_type;
                    FontScaleTextView typeLabel = (FontScaleTextView) ViewFinder.findView(IdRes.fg_preview_tv_type, root);
                    if (typeLabel == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    mismatchAnchor = IdRes.hourly_OpenWeather;
                    View hourlyOpenView = ViewFinder.findView(IdRes.hourly_OpenWeather, root);
                    if (hourlyOpenView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    MergedBinding hourlyOpen = MergedBinding.d(hourlyOpenView);
                    mismatchAnchor = IdRes.hourly_WeatherBit;
                    View hourlyBitView = ViewFinder.findView(IdRes.hourly_WeatherBit, root);
                    if (hourlyBitView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    MergedBinding hourlyBit = MergedBinding.d(hourlyBitView);
                    mismatchAnchor = IdRes.hourly_WorldWeatherOnline;
                    View hourlyWorldView = ViewFinder.findView(IdRes.hourly_WorldWeatherOnline, root);
                    if (hourlyWorldView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    MergedBinding hourlyWorld = MergedBinding.d(hourlyWorldView);
                    mismatchAnchor = IdRes.toolbar;
                    View toolbarView = ViewFinder.findView(IdRes.toolbar, root);
                    if (toolbarView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
                    }
                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                    // PreviewBinding takes the root and all thirteen bound parts, and every later
                    // step reads its views through it.
                    binding = new PreviewBinding((ConstraintLayout) root, currentOpen, currentBit, currentWorld, dailyOpen, dailyBit, dailyWorld, okBtn, typeBtn, typeLabel, hourlyOpen, hourlyBit, hourlyWorld, toolbar);
                    // The toolbar icon is passed to setToolbarImage, and the title shows the city
                    // name.
                    setToolbarImage((CachedImageView) toolbar.icon);
                    ((FontScaleTextView) binding.okButton).setOnClickListener(new NavClickListener(this, 0));
                    ((ToolbarBinding) binding.toolbar).title.setText(weather.city.name);
                    CurrentWeatherBinding currentOpenBinding = (CurrentWeatherBinding) binding.currentOpen;
                    TickRadioButtonTickVer currentOpenRadio = (TickRadioButtonTickVer) currentOpenBinding.radioButton;
                    View currentOpenTick = (View) currentOpenBinding.tickView;
                    // In each group, the values 2, 3 and 4 go to the cards that bindForecast fills
                    // from the matching source. In the hourly group, hourlyWorld is added with
                    // value 2 because bindForecast fills that include from source 2.
                    currentTypeRadios.addButton(2, currentOpenRadio, currentOpenTick);
                    CurrentWeatherBinding currentBitBinding = (CurrentWeatherBinding) binding.currentWeatherBit;
                    currentTypeRadios.addButton(3, (TickRadioButtonTickVer) currentBitBinding.radioButton, (View) currentBitBinding.tickView);
                    CurrentWeatherBinding currentWorldBinding = (CurrentWeatherBinding) binding.currentWorld;
                    currentTypeRadios.addButton(4, (TickRadioButtonTickVer) currentWorldBinding.radioButton, (View) currentWorldBinding.tickView);
                    MergedBinding dailyOpenBinding = (MergedBinding) binding.dailyOpen;
                    TickRadioButtonTickVer dailyOpenRadio = (TickRadioButtonTickVer) dailyOpenBinding.f;
                    View dailyOpenTick = (View) dailyOpenBinding.c;
                    dailyTypeRadios.addButton(2, dailyOpenRadio, dailyOpenTick);
                    MergedBinding dailyBitBinding = (MergedBinding) binding.dailyWeatherBit;
                    dailyTypeRadios.addButton(3, (TickRadioButtonTickVer) dailyBitBinding.f, (View) dailyBitBinding.c);
                    MergedBinding dailyWorldBinding = (MergedBinding) binding.dailyWorld;
                    dailyTypeRadios.addButton(4, (TickRadioButtonTickVer) dailyWorldBinding.f, (View) dailyWorldBinding.c);
                    MergedBinding hourlyWorldBinding = (MergedBinding) binding.hourlyWorld;
                    TickRadioButtonTickVer hourlyWorldRadio = (TickRadioButtonTickVer) hourlyWorldBinding.f;
                    View hourlyWorldTick = (View) hourlyWorldBinding.c;
                    hourlyTypeRadios.addButton(2, hourlyWorldRadio, hourlyWorldTick);
                    MergedBinding hourlyBitBinding = (MergedBinding) binding.hourlyWeatherBit;
                    hourlyTypeRadios.addButton(3, (TickRadioButtonTickVer) hourlyBitBinding.f, (View) hourlyBitBinding.c);
                    MergedBinding hourlyOpenBinding = (MergedBinding) binding.hourlyOpen;
                    hourlyTypeRadios.addButton(4, (TickRadioButtonTickVer) hourlyOpenBinding.f, (View) hourlyOpenBinding.c);
                    ((CurrentWeatherBinding) binding.currentOpen).radioButton.setBgColor(-26624, 1308622847);
                    ((CurrentWeatherBinding) binding.currentWeatherBit).radioButton.setBgColor(-26624, 1308622847);
                    ((CurrentWeatherBinding) binding.currentWorld).radioButton.setBgColor(-26624, 1308622847);
                    ((TickRadioButtonTickVer) ((MergedBinding) binding.dailyOpen).f).setBgColor(-26624, 1308622847);
                    ((TickRadioButtonTickVer) ((MergedBinding) binding.dailyWeatherBit).f).setBgColor(-26624, 1308622847);
                    ((TickRadioButtonTickVer) ((MergedBinding) binding.dailyWorld).f).setBgColor(-26624, 1308622847);
                    ((TickRadioButtonTickVer) ((MergedBinding) binding.hourlyWorld).f).setBgColor(-26624, 1308622847);
                    ((TickRadioButtonTickVer) ((MergedBinding) binding.hourlyWeatherBit).f).setBgColor(-26624, 1308622847);
                    ((TickRadioButtonTickVer) ((MergedBinding) binding.hourlyOpen).f).setBgColor(-26624, 1308622847);
                    // All three groups start on the stored data source, so the ticked card in each
                    // row matches the source currently in use.
                    currentTypeRadios.select(LocationRepository.getDataSource());
                    dailyTypeRadios.select(LocationRepository.getDataSource());
                    hourlyTypeRadios.select(LocationRepository.getDataSource());
                    // The localized source prefix is joined to a fixed source name on each card.
                    // Each name matches the source id that bindForecast feeds to that card.
                    String sourcePrefix = ((WeatherActivityBase) activity).getString(StringResources.w_Alert_source);
                    ((CurrentWeatherBinding) binding.currentOpen).sourceText.setText(sourcePrefix + "World Weather Online");
                    ((CurrentWeatherBinding) binding.currentWeatherBit).sourceText.setText(sourcePrefix + "Weather Bit");
                    ((CurrentWeatherBinding) binding.currentWorld).sourceText.setText(sourcePrefix + "Open Weather");
                    ((FontScaleTextView) ((MergedBinding) binding.dailyOpen).g).setText(sourcePrefix + "World Weather Online");
                    ((FontScaleTextView) ((MergedBinding) binding.dailyWeatherBit).g).setText(sourcePrefix + "Weather Bit");
                    ((FontScaleTextView) ((MergedBinding) binding.dailyWorld).g).setText(sourcePrefix + "Open Weather");
                    ((FontScaleTextView) ((MergedBinding) binding.hourlyWorld).g).setText(sourcePrefix + "World Weather Online");
                    ((FontScaleTextView) ((MergedBinding) binding.hourlyWeatherBit).g).setText(sourcePrefix + "Weather Bit");
                    ((FontScaleTextView) ((MergedBinding) binding.hourlyOpen).g).setText(sourcePrefix + "Open Weather");
                    // Each holder is built from three views of one include. The daily_* includes
                    // become HourlyWeatherHolder and the hourly_* includes become
                    // DailyWeatherHolder, matching the parameter types of bindCard.
                    worldWeatherOnlineDaily = new HourlyWeatherHolder((WeatherActivityBase) activity, (RecyclerView) ((MergedBinding) binding.dailyOpen).e_3, (ContentLoadingProgressBar) ((MergedBinding) binding.dailyOpen).d_3, (View) ((MergedBinding) binding.dailyOpen).c);
                    weatherBitDaily = new HourlyWeatherHolder((WeatherActivityBase) activity, (RecyclerView) ((MergedBinding) binding.dailyWeatherBit).e_3, (ContentLoadingProgressBar) ((MergedBinding) binding.dailyWeatherBit).d_3, (View) ((MergedBinding) binding.dailyWeatherBit).c);
                    openWeatherDaily = new HourlyWeatherHolder((WeatherActivityBase) activity, (RecyclerView) ((MergedBinding) binding.dailyWorld).e_3, (ContentLoadingProgressBar) ((MergedBinding) binding.dailyWorld).d_3, (View) ((MergedBinding) binding.dailyWorld).c);
                    worldWeatherOnlineHourly = new DailyWeatherHolder((WeatherActivityBase) activity, (RecyclerView) ((MergedBinding) binding.hourlyWorld).e_3, (ContentLoadingProgressBar) ((MergedBinding) binding.hourlyWorld).d_3, (View) ((MergedBinding) binding.hourlyWorld).c);
                    weatherBitHourly = new DailyWeatherHolder((WeatherActivityBase) activity, (RecyclerView) ((MergedBinding) binding.hourlyWeatherBit).e_3, (ContentLoadingProgressBar) ((MergedBinding) binding.hourlyWeatherBit).d_3, (View) ((MergedBinding) binding.hourlyWeatherBit).c);
                    openWeatherHourly = new DailyWeatherHolder((WeatherActivityBase) activity, (RecyclerView) ((MergedBinding) binding.hourlyOpen).e_3, (ContentLoadingProgressBar) ((MergedBinding) binding.hourlyOpen).d_3, (View) ((MergedBinding) binding.hourlyOpen).c);
                    // The three daily_* lists share one ScrollSyncGroup and the three hourly_*
                    // lists share another; a daily_* list and an hourly_* list are never attached
                    // to the same group.
                    ScrollSyncGroup dailySync = new ScrollSyncGroup();
                    dailySync.attach((RecyclerView) ((MergedBinding) binding.dailyOpen).e_3);
                    dailySync.attach((RecyclerView) ((MergedBinding) binding.dailyWeatherBit).e_3);
                    dailySync.attach((RecyclerView) ((MergedBinding) binding.dailyWorld).e_3);
                    ScrollSyncGroup hourlySync = new ScrollSyncGroup();
                    hourlySync.attach((RecyclerView) ((MergedBinding) binding.hourlyWorld).e_3);
                    hourlySync.attach((RecyclerView) ((MergedBinding) binding.hourlyWeatherBit).e_3);
                    hourlySync.attach((RecyclerView) ((MergedBinding) binding.hourlyOpen).e_3);
                    ((ConstraintLayout) binding.typeButton).setOnClickListener(new NavClickListener(this, 1));
                    // Runs only after every binding exists, because selectPage changes the
                    // visibility of all nine cards.
                    selectPage(0);
                    // The type dialog is built once for each created view, with this fragment set
                    // as its messageView and the dialog's own card hosting the inflated type
                    // layout.
                    LoadingDialog dialog = new LoadingDialog(activity, 0);
                    dialog.messageView = this;
                    View dialogView = dialog.inflater.inflate(LayoutIds.fragment_preview_type_dialog, dialog.card, false);
                    dialog.card.addView(dialogView);
                    mismatchAnchor = IdRes.fg_preview_btn_type_current;
                    FontScaleTextView dlgCurrent = (FontScaleTextView) ViewFinder.findView(IdRes.fg_preview_btn_type_current, dialogView);
                    if (dlgCurrent == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(mismatchAnchor)));
                    }
                    mismatchAnchor = IdRes.fg_preview_btn_type_daily;
                    FontScaleTextView dlgDaily = (FontScaleTextView) ViewFinder.findView(IdRes.fg_preview_btn_type_daily, dialogView);
                    if (dlgDaily == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(mismatchAnchor)));
                    }
                    mismatchAnchor = IdRes.fg_preview_btn_type_hourly;
                    FontScaleTextView dlgHourly = (FontScaleTextView) ViewFinder.findView(IdRes.fg_preview_btn_type_hourly, dialogView);
                    if (dlgHourly == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(mismatchAnchor)));
                    }
                    LinearLayout linearLayout = (LinearLayout) dialogView;
                    // Buttons get indices 0, 1 and 2 for current, hourly and daily. These are the
                    // same numbers selectPage uses for its current, hourly-titled and daily-titled
                    // pages.
                    dlgCurrent.setOnClickListener(new TabClickListener(dialog, 0));
                    dlgHourly.setOnClickListener(new TabClickListener(dialog, 1));
                    dlgDaily.setOnClickListener(new TabClickListener(dialog, 2));
                    typeDialog = dialog;
                    return (ConstraintLayout) binding.root;
                }
            }
        }
        // Reached only when the banner, navigation bar or status bar view is missing;
        // mismatchAnchor then names the first one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(mismatchAnchor)));
    }

    /**
     * Adds the listener and then binds the present forecast data immediately, so the cards do not
     * wait for a change event to fill. This depends on the weather and holders that onCreateView
     * set.
     */
    @Override
    public final void onPageStart() {
        weather.addListener(cityListener);
        bindForecast();
    }

    /**
     * Undoes the registration made in onPageStart and hides the type dialog.
     */
    @Override
    public final void onPageStop() {
        weather.removeListener(cityListener);
        typeDialog.hide();
    }

    /**
     * Only the current-weather group's choice is compared with the stored source; the daily and
     * hourly groups do not affect what is saved. When they differ, an interstitial is shown, the
     * repository is marked as loading, and a CityChangedEvent carrying the new source id is posted
     * to AppHelper.executors. The method returns false in every case.
     */
    @Override
    public final boolean onBackPressed() {
        if (currentTypeRadios.selectedValue != LocationRepository.getDataSource()) {
            PrivacyPolicyHelper.showInterstitialAd(activity, null, true);
            // The loading flag is set before the event is posted, so it is already true when the
            // event runs.
            LocationRepository.loading = true;
            AppHelper.executors.post(new CityChangedEvent(currentTypeRadios.selectedValue));
        }
        return false;
    }

    /**
     * Sets the type label and shows exactly one row of three cards. Page 0 shows the current
     * cards, page 1 the daily_* cards (which bindCard fills with hourly data) under the hourly
     * title, and page 2 the hourly_* cards (filled with daily data) under the daily title. Any
     * other number keeps the label and hides all nine cards.
     */
    public final void selectPage(int page) {
        switch (page) {
            case 0:
                ((FontScaleTextView) binding.typeText).setText(StringResources.w_CurrentWeather_title);
                break;
            case 1:
                ((FontScaleTextView) binding.typeText).setText(StringResources.w_Hourly_HourlyForecast);
                break;
            case 2:
                ((FontScaleTextView) binding.typeText).setText(StringResources.w_Daily_DailyForecast);
                break;
        }
        ((CurrentWeatherBinding) binding.currentOpen).container.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        ((CurrentWeatherBinding) binding.currentWeatherBit).container.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        ((CurrentWeatherBinding) binding.currentWorld).container.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) ((MergedBinding) binding.dailyOpen).b).setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) ((MergedBinding) binding.dailyWeatherBit).b).setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) ((MergedBinding) binding.dailyWorld).b).setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) ((MergedBinding) binding.hourlyWorld).b).setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) ((MergedBinding) binding.hourlyWeatherBit).b).setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) ((MergedBinding) binding.hourlyOpen).b).setVisibility(page == 2 ? View.VISIBLE : View.GONE);
    }
}
