package app.task.runner

import android.animation.ValueAnimator
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.res.StringResources
import app.weather.view.WeatherAppState
import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity
import fenvaro.lib.weather.base.WeatherAppBase
import fenvaro.lib.weather.base.base_activity.MapSearchActivity
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase
import fenvaro.lib.weather.base.base_settings.AlertPushSettingsItem
import fenvaro.lib.weather.base.base_settings.RadioDialogEntranceSettingsItem
import fenvaro.lib.weather.base.base_settings.SwitchSettingsItem
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout
import fenvaro.lib.weather.base.cos_view.SplashAnimView
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView
import app.city.data.AppHelper
import settings.dialog.RadioOption
import settings.dialog.RadioSettingsDialog
import jma.ui.JmaCardHolder
import jma.ui.PressListLoader
import pagebase.WeakPageListener
import mapcard.MapCardHolder
import mapcard.MapCardReadyCallback
import mapviews.AlertMapHolder
import mapviews.AlertMapReadyCallback
import mapviews.EarthquakeMapReadyCallback
import mapviews.EarthquakeMapView
import app.weather.main.MainFragment
import app.weather.main.WizardSettingsDialog
import resultcard.AirQualityPageView
import resultcard.ResultCallback
import scroll.sync.ViewPagerScrollLink
import settings.ActivityRegistry
import androidx.room.InvalidationTracker
import app.weather.adapter.CityPageFragment
import app.weather.adapter.CityLookupTask
import app.weather.adapter.LocationsFragment
import adapter.MapListener
import app.weather.adapter.SearchEditorActionListener
import app.weather.adapter.WeatherPagerAdapter
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock

/**
 * Runs one of several deferred actions chosen by type. target must be the class that branch casts
 * to, or the cast throws ClassCastException.
 */
class TaskRunnable(target: Any?, type: Int) : Runnable {
    @JvmField
    val target: Any?

    @JvmField
    val type: Int

    init {
        this.target = target
        this.type = type
    }

    override fun run() {
        // Any type not listed falls to the else branch, which treats target as a PressListLoader.
        when (type) {
            0 -> (target as BaseDialog).autoDismiss = true
            1 -> {
                val pageHost: MainFragment = target as MainFragment
                (pageHost.viewBinding.adsLayout as ExpandBannerAdsLayout).bindLifecycle(pageHost.lifecycle)
            }

            2 -> (target as WizardSettingsDialog).refreshSelections()
            3 -> {
                val tabRecyclerView: TabRecyclerView = target as TabRecyclerView
                // The jump only happens when the pager exists, the view is attached and the scroll
                // state is 0.
                if (tabRecyclerView.mViewPager != null && tabRecyclerView.isAttachedToWindow && tabRecyclerView.scrollState == 0) {
                    tabRecyclerView.mViewPager.setCurrentItem(tabRecyclerView.onclickPosition)
                }
            }

            4 -> {
                // lastScrollTime is recorded before the page change is issued.
                val currenttime: Long = System.currentTimeMillis()
                val viewPagerScrollLink: ViewPagerScrollLink = target as ViewPagerScrollLink
                viewPagerScrollLink.lastScrollTime = currenttime
                viewPagerScrollLink.viewPager?.setCurrentItem(viewPagerScrollLink.scrollPosition)
            }

            // Room's InvalidationTracker refresh (its own runnable is internal): the public call does it.
            5 -> (target as InvalidationTracker).refreshVersionsSync()
            6 -> {
                val locationsFragment: LocationsFragment = target as LocationsFragment
                val resumed: Boolean = locationsFragment.resumed
                val animator: ValueAnimator = locationsFragment.animator
                if (resumed && locationsFragment.locateProgress.getVisibility() == View.VISIBLE) {
                    animator.start()
                } else {
                    animator.cancel()
                }
            }

            7 -> {
                val searchEditorActionListener: SearchEditorActionListener =
                    target as SearchEditorActionListener
                val citySearchActivity: CitySearchActivity = searchEditorActionListener.activity
                if (!citySearchActivity.isFinishing()) {
                    val text: CharSequence? = citySearchActivity.searchEditText.getText()
                    var trim: String? = null
                    if (text != null) {
                        // Strips every char up to and including the space at both ends, as
                        // String.trim does. For example, "  Tokyo\t" becomes "Tokyo".
                        trim = text.toString().trim { it <= ' ' }
                    }
                    // Blank input clears the results and returns before any network check.
                    if (TextUtils.isEmpty(trim)) {
                        citySearchActivity.query = null
                        AppHelper.executors.execute(app.city.data.TopCityLoader(1, WeakReference(citySearchActivity.cityListener)))
                        return
                    }
                    val connectivityManager: ConnectivityManager? =
                        citySearchActivity.getSystemService("connectivity") as ConnectivityManager?
                    if (connectivityManager != null) {
                        val activeNetwork: Network? = connectivityManager.getActiveNetwork()
                        if (activeNetwork != null) {
                            val networkCapabilities: NetworkCapabilities? =
                                connectivityManager.getNetworkCapabilities(activeNetwork)
                            // Searching starts only when an active network with this capability
                            // exists. A missing service, network or capability falls through to
                            // the network-error toast.
                            if (networkCapabilities != null && networkCapabilities.hasCapability(
                                    12
                                )
                            ) {
                                citySearchActivity.hideKeyboard()
                                citySearchActivity.showLoading(citySearchActivity.getString(StringResources.w_common_loading))
                                citySearchActivity.query = trim
                                AppHelper.executors.execute(
                                    androidx.work.b0_2(
                                        trim,
                                        6,
                                        WeakReference(citySearchActivity.dismissListener),
                                        false
                                    )
                                )
                                return
                            }
                        }
                    }
                    val string: String = citySearchActivity.getString(StringResources.w_common_network_error)
                    // Cancels the previous toast first, so repeated errors replace it rather than
                    // queue up.
                    citySearchActivity.toast?.cancel()
                    citySearchActivity.toast = Toast.makeText(citySearchActivity, string, 0)
                    citySearchActivity.toast.setText(string)
                    citySearchActivity.toast.show()
                }
            }

            8 -> {
                val promotionCallback: CityPageFragment<*> = target as CityPageFragment<*>
                promotionCallback.autoSelect = false
                promotionCallback.viewPager2.setOffscreenPageLimit(-1)
            }

            9 -> {
                val ownerRef = (target as CityLookupTask).ownerRef
                // The owner may already have been collected. In that case no loading view is
                // hidden and no toast is shown.
                val handler: MapListener? = ownerRef.get() as MapListener?
                if (handler != null) {
                    val mapSearchActivity: MapSearchActivity = handler.activity
                    mapSearchActivity.mapHelper.hide()
                    Toast.makeText(mapSearchActivity, StringResources.w_common_update_data_failed, 0)
                        .show()
                }
            }

            10 -> (target as WeatherActivityBase).handleIntentDefault()
            11 -> (target as WeatherPagerAdapter).createPage()
            12 -> (target as app.weather.adapter.WeatherMainFragment).loadPages()
            13 -> {
                val alertPushSettingsItem: AlertPushSettingsItem = target as AlertPushSettingsItem
                // When isFinishingSafe() is true, alerts are enabled and the radio dialog is shown
                // instead of refreshing the checked item.
                if (alertPushSettingsItem.mActivity.isFinishingSafe()) {
                    ActivityRegistry.setAlertEnabled(true)
                    alertPushSettingsItem.showDialogRadioScene()
                    return
                }
                alertPushSettingsItem.notifyDialogCheckItem()
            }

            14 -> {
                val radioSettingsDialog: RadioSettingsDialog = target as RadioSettingsDialog
                if (radioSettingsDialog.settingsItem.mActivity.isFinishingSafe()) {
                    RadioSettingsDialog.showRadioDialog(radioSettingsDialog)
                }
            }

            15 -> {
                val radioChoiceDialog: RadioSettingsDialog = target as RadioSettingsDialog
                val selectedValue: Int = radioChoiceDialog.itemBinder.selectedValue
                var i: Int = 0
                // Applies the first option whose value equals selectedValue, then stops. If none
                // matches, nothing is applied, but applyPending is still cleared.
                while (true) {
                    val radioDialogEntranceSettingsItem: RadioDialogEntranceSettingsItem =
                        radioChoiceDialog.settingsItem
                    if (i < radioDialogEntranceSettingsItem.mSettingsItemList.size) {
                        val option: RadioOption =
                            radioDialogEntranceSettingsItem.mSettingsItemList.get(i) as RadioOption
                        if (option.id == selectedValue) {
                            radioDialogEntranceSettingsItem.onApplySettings(option)
                            radioDialogEntranceSettingsItem.onLoadSettingsInfo()
                            break
                        }
                        i++
                    } else {
                        break
                    }
                }
                radioChoiceDialog.shown = false
            }

            16 -> {
                val switchSettingsItem: SwitchSettingsItem = target as SwitchSettingsItem
                val isChecked: Boolean = switchSettingsItem.mSwitch.isChecked
                switchSettingsItem.onApplySettings(isChecked)
                switchSettingsItem.onLoadSettingsInfo(
                    switchSettingsItem.mTvTitle,
                    switchSettingsItem.mTvValue,
                    isChecked
                )
            }

            // 17 (a radar button with a Lottie icon), 19 (a camera-centred map search) and 24 (a
            // request registry) belonged to classes this app does not have; nothing creates them.
            18 -> {
                val reentrantLock: ReentrantLock = lock.LockHolder.lock
                // tryLock means a run that finds the lock held skips the shortcut update instead
                // of waiting.
                if (reentrantLock.tryLock()) {
                    try {
                        val shortcutManager: ShortcutManager? =
                            WeatherAppBase.instance
                                .getSystemService("shortcut") as ShortcutManager?
                        if (shortcutManager != null && app.city.data.LocationRepository.countLocations() > 0) {
                            com.bytedance.sdk.openadsdk.compat.ShortcutUtils.publishShortcuts(
                                shortcutManager,
                                target as ArrayList<*>?
                            )
                        }
                        reentrantLock.unlock()
                    } catch (e: Throwable) {
                        // This is the same lock as reentrantLock. It is released before the
                        // throwable is rethrown, so a failed update does not leave it held.
                        lock.LockHolder.lock.unlock()
                        throw e
                    }
                }
            }

            // okhttp's TaskRunner worker loop: okhttp runs its own (TaskRunner.runnable and runTask are
            // private there), so nothing is left to run here.
            20 -> {}
            21 -> {
                val splashAnimView: SplashAnimView = target as SplashAnimView
                // anim[0] is the animation. The optional anim[1] is the image assets folder, set
                // before the animation loads.
                if (splashAnimView.anim != null && splashAnimView.anim.size > 0) {
                    if (splashAnimView.anim.size > 1) {
                        splashAnimView.setImageAssetsFolder(splashAnimView.anim.get(1))
                    }
                    splashAnimView.setAnimation(splashAnimView.anim.get(0))
                    splashAnimView.playAnimation()
                }
            }

            22 -> {
                val weakPageListener: WeakPageListener? = target as WeakPageListener?
                WeatherAppState.listeners.remove(weakPageListener)
            }

            23 -> {
                val mapCardHolder: MapCardHolder = target as MapCardHolder
                val binding = mapCardHolder.binding
                (binding.gmsMapView as _GmsMapView).mapView.getMapAsync(MapCardReadyCallback(mapCardHolder))
                val lifecycleHelper = (binding.gmsMapView as _GmsMapView).lifecycleHelper
                // The lifecycle is bound only when none is bound yet, so repeated runs do not
                // rebind it.
                if (lifecycleHelper.lifecycle == null) {
                    lifecycleHelper.bind(mapCardHolder.lifecycleOwner)
                }
            }

            25 -> {
                val earthquakeMapView: EarthquakeMapView = target as EarthquakeMapView
                val binding = earthquakeMapView.binding
                (binding.gmsMapView as _GmsMapView).mapView.getMapAsync(EarthquakeMapReadyCallback(earthquakeMapView))
                val lifecycleHelper = (binding.gmsMapView as _GmsMapView).lifecycleHelper
                // The lifecycle is bound only on the first run, as in case 23.
                if (lifecycleHelper.lifecycle == null) {
                    lifecycleHelper.bind(earthquakeMapView.lifecycleOwner)
                }
            }

            26 -> {
                val alertMapHolder: AlertMapHolder = target as AlertMapHolder
                val binding = alertMapHolder.binding
                (binding.gmsMapView as _GmsMapView).mapView.getMapAsync(AlertMapReadyCallback(alertMapHolder))
                val lifecycleHelper = (binding.gmsMapView as _GmsMapView).lifecycleHelper
                if (lifecycleHelper.lifecycle == null) {
                    // The lifecycle is bound only on the first run, as in case 23.
                    lifecycleHelper.bind(alertMapHolder.lifecycleOwner)
                }
            }

            27 -> {
                val airQualityPageView: AirQualityPageView = target as AirQualityPageView
                (airQualityPageView.callback as ResultCallback).onResult(airQualityPageView.result)
            }

            28 -> {
                val jmaCardHolder: JmaCardHolder = target as JmaCardHolder
                jmaCardHolder.updater.bind(jmaCardHolder.lifecycleOwner)
            }

            else -> {
                val pressListLoader: PressListLoader = target as PressListLoader
                // Loads only while the list has active observers.
                if (pressListLoader.pressList.hasActiveObservers()) {
                    pressListLoader.load()
                }
            }
        }
    }
}
