package app.task.runner

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import adapter.CityEventListener
import app.binding.CurrentWeatherBinding
import app.city.data.AppHelper
import app.city.data.TopCityLoader
import app.task.runner.LoadingDialog
import app.weather.adapter.CityPageFragment
import app.weather.adapter.LocationsFragment
import app.weather.main.MainFragment
import com.google.android.gms.maps.GoogleMap
import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity
import fenvaro.lib.weather.base.base_activity.MapSearchActivity
import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase
import java.lang.ref.WeakReference

/*
 * The names TaskRunnable reads, as the classes it really gets call them (one place instead of
 * renaming the reads line by line).
 */

/** Kind 1: the main screen's view binding (its banner slot is adsLayout). */
val MainFragment.binding: CurrentWeatherBinding get() = viewBinding

/** Kind 6: the locating blink and the locating indicator of the management screen. */
val LocationsFragment.blinkAnimator: ValueAnimator get() = animator
val LocationsFragment.indicatorView: AppCompatImageView get() = locateProgress

/** Kind 7: the search field, the query being searched and the callback that takes the results. */
val CitySearchActivity.searchEdit: AppCompatEditText get() = searchEditText
var CitySearchActivity.currentQuery: String?
    get() = query
    set(value) {
        query = value
    }
val CitySearchActivity.searchCallback: CityEventListener get() = dismissListener

/** Kind 7: hides the keyboard before a search starts. */
fun CitySearchActivity.prepareSearch() = hideKeyboard()

/** Kind 7, blank input: no search any more, and the popular cities come back as the list. */
fun CitySearchActivity.clearSearchResults() {
    query = null
    AppHelper.executors.execute(TopCityLoader(1, WeakReference(cityListener)))
}

/** Kind 8: the details pager whose offscreen limit is relaxed once, a second after the first show. */
var CityPageFragment<*>.pageLimitPending: Boolean
    get() = autoSelect
    set(value) {
        autoSelect = value
    }
val CityPageFragment<*>.viewPager: ViewPager2 get() = viewPager2

/** Kind 9: the map screen's loading dialog. */
val MapSearchActivity.loadingView: LoadingDialog get() = mapHelper

/** Kind 19: the map of the map-search screen. */
val MapSearchActivityBase.googleMap: GoogleMap get() = map

/** Kind 25: the earthquake card holds its map view itself. */
val earthquake.EarthquakeMapView.binding: earthquake.EarthquakeMapView get() = this
