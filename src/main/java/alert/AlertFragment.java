package alert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.settings.DateFormats;
import app.weather.fragment.BaseWeatherFragment;
import app.weather.fragment.FragmentContainer;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import model.AlertItem2;
import res.R;

/**
 * The alerts screen of one city (argument "cityId"): every alert not yet over, with its time span
 * in the city's zone, its text and source, or a line saying there is none. Opened from the alert
 * line of the main card, the alert notification and the alert push card; the alerts are reloaded
 * while the screen is shown.
 */
public final class AlertFragment extends BaseWeatherFragment<WeatherActivityBase> implements Observer<Integer> {
    public CityWeather cityWeather;
    public final AlertAdapter adapter = new AlertAdapter();
    public TextView noDataView;

    @Override
    public final void onPreload() {
        int cityId = getArguments() == null ? -1 : getArguments().getInt("cityId", -1);
        cityWeather = LocationRepository.findLocationById(cityId);
    }

    @Override
    public final View createView(LayoutInflater inflater, FragmentContainer container) {
        View view = inflater.inflate(R.layout.fragment_alert, container, false);
        AppCompatTextView title = view.findViewById(IdRes.toolbar_tv_title);
        String heading = view.getContext().getString(R.string.w_alert_title);
        title.setText(cityWeather == null ? heading : heading + " · " + cityWeather.city.name);
        AppCompatImageView back = view.findViewById(IdRes.toolbar_btn_back);
        updateText(back);
        RecyclerView recyclerView = view.findViewById(IdRes.base_alert_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        noDataView = view.findViewById(IdRes.base_alert_tv_no_data);
        return view;
    }

    /** Shows the alerts the city holds now. */
    public final void bindAlerts() {
        ArrayList<AlertItem2> alerts = new ArrayList<>();
        if (cityWeather != null) {
            long now = System.currentTimeMillis();
            for (AlertItem2 alert : new ArrayList<>(cityWeather.getAlerts())) {
                if (alert.endTime == 0 || alert.endTime >= now) {
                    alerts.add(alert);
                }
            }
            adapter.setAlerts(alerts, cityWeather);
        }
        if (noDataView != null) {
            noDataView.setVisibility(alerts.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onActive() {
        bindAlerts();
        if (cityWeather != null) {
            cityWeather.status.state.observeForever(this);
            cityWeather.requestUpdate(CityWeather.FLAG_ALERTS);
        }
    }

    @Override
    public final void onInactive() {
        if (cityWeather != null) {
            cityWeather.status.state.removeObserver(this);
        }
    }

    /** The city's refresh state: a finished load shows the alerts again. */
    @Override
    public final void onChanged(Integer state) {
        if (state != null && state != CityWeather.STATE_UPDATING) {
            bindAlerts();
        }
    }

    /** One row per alert. */
    public static final class AlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<AlertItem2> alerts = new ArrayList<>();
        public SimpleDateFormat format = new SimpleDateFormat("", Locale.US);

        public void setAlerts(ArrayList<AlertItem2> list, CityWeather cityWeather) {
            alerts.clear();
            alerts.addAll(list);
            format = new SimpleDateFormat(DateFormats.datePattern() + " " + DateFormats.timePattern(), Locale.US);
            format.setTimeZone(cityWeather.city.timeZone);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return alerts.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_alert_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AlertItem2 alert = alerts.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(IdRes.base_alert_item_tv_title)).setText(alert.title);
            String start = alert.startTime == 0 ? "" : format.format(new Date(alert.startTime));
            String end = alert.endTime == 0 ? "" : format.format(new Date(alert.endTime));
            String span = start.isEmpty() && end.isEmpty() ? "" : start + " - " + end;
            if (alert.source != null && !alert.source.isEmpty()) {
                span = (span.isEmpty() ? "" : span + "\n") + view.getContext().getString(R.string.w_Alert_source) + ": " + alert.source;
            }
            TextView time = view.findViewById(IdRes.fg_alert_item_tv_time);
            time.setText(span);
            time.setVisibility(span.isEmpty() ? View.GONE : View.VISIBLE);
            String text = alert.text == null || alert.text.isEmpty() ? alert.description : alert.text;
            ((TextView) view.findViewById(IdRes.base_alert_item_tv_des)).setText(text);
            view.findViewById(IdRes.base_alert_item_line).setVisibility(position == alerts.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
