/*
 * Runs one of many deferred actions on a target object, picking the action by an integer type code
 * given at construction. run() casts the target to the class that its code expects, so each code
 * must be paired with a target of the matching class or the cast throws a ClassCastException. Most
 * branches update views, dialogs, settings items or map cards. Others refresh invalidated table
 * ids and notify listeners, drain a TaskRunner, publish shortcuts, or remove a tracked request
 * from a shared registry. The helpers drainQueue, unregister and getInvalidatedTableIds back codes
 * 20, 24 and 5.
 */
package app.task.runner

import android.animation.ValueAnimator
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.c_2
import com.google.android.gms.maps.model.LatLng
import app.res.StringResources
import app.weather.view.WeatherAppState
import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity
import fenvaro.lib.weather.base.WeatherAppBase
import fenvaro.lib.weather.base.base_activity.MapSearchActivity
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase
import fenvaro.lib.weather.base.base_settings.AlertPushSettingsItem
import fenvaro.lib.weather.base.base_settings.RadioDialogEntranceSettingsItem
import fenvaro.lib.weather.base.base_settings.SwitchSettingsItem
import fenvaro.lib.weather.base.base_view.RadarMapButtonView
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout
import fenvaro.lib.weather.base.cos_view.SplashAnimView
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView
import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView
import app.city.data.AppHelper
import data.WorkQueue
import settings.dialog.RadioOption
import settings.dialog.RadioSettingsDialog
import jma.ui.JmaCardHolder
import jma.ui.PressListLoader
import listeners.WeakPageListener
import mapcard.MapCardHolder
import mapcard.MapCardReadyCallback
import mapviews.AlertMapHolder
import mapviews.AlertMapReadyCallback
import mapviews.EarthquakeMapReadyCallback
import mapviews.EarthquakeMapView
import pages.PageHost
import app.weather.main.WizardSettingsDialog
import requests.TrackedRequest
import resultcard.AirQualityPageView
import resultcard.ResultCallback
import scroll.sync.ViewPagerScrollLink
import search.RequestTask
import settings.ActivityRegistry
import sql.SqlQuery
import tracker.InvalidationTrackerShape as StatisticsDao
import tasks.TaskRunner
import tracking.RequestTracker
import app.weather.adapter.CityPageFragment
import weather.FailureNotifier
import app.weather.adapter.LocationsFragment
import weather.MapSearchHandler
import weather.PromotionCallback
import app.weather.adapter.SearchEditorActionListener
import app.weather.adapter.WeatherPagerAdapter
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level

/**
 * Both fields are read-only, so every run of one instance takes the same branch on the same
 * target, and the instance can be posted or executed repeatedly.
 */
class TaskRunnable(target: Any?, type: Int) : Runnable {
    /**
     * The object the chosen branch acts on; its required class is decided entirely by type, and
     * only codes 18 and 22 cast to a nullable type.
     */
    @JvmField
    val target: Any?

    @JvmField
    val type: Int

    init {
        this.target = target
        this.type = type
    }

    /**
     * Codes 0 through 28 are matched explicitly; any other value, negative ones included, falls to
     * the last branch and expects a PressListLoader.
     */
    override fun run() {
        when (type) {
            0 -> (target as BaseDialog).autoDismiss = true
            1 -> {
                val pageHost: PageHost = target as PageHost
                (pageHost.binding.adsLayout as ExpandBannerAdsLayout).bindLifecycle(pageHost.lifecycle)
            }

            2 -> (target as WizardSettingsDialog).refreshSelections()
            3 -> {
                val tabRecyclerView: TabRecyclerView = target as TabRecyclerView
                // The page is switched only while the view pager exists, the tab list is attached
                // to a window and its scroll state is 0; otherwise this run does nothing.
                if (tabRecyclerView.mViewPager != null && tabRecyclerView.isAttachedToWindow && tabRecyclerView.scrollState == 0) {
                    tabRecyclerView.mViewPager.setCurrentItem(tabRecyclerView.onclickPosition)
                }
            }

            4 -> {
                // The timestamp is stored before setCurrentItem, so code that reads lastScrollTime
                // during the resulting page callbacks already sees this scroll.
                val currenttime: Long = System.currentTimeMillis()
                val viewPagerScrollLink: ViewPagerScrollLink = target as ViewPagerScrollLink
                viewPagerScrollLink.lastScrollTime = currenttime
                viewPagerScrollLink.viewPager?.setCurrentItem(viewPagerScrollLink.scrollPosition)
            }

            5 -> {
                // Collects the invalidated table ids inside a transaction, then notifies the listeners
                val readLock: Lock = (target as StatisticsDao).store.readWriteLock.readLock()
                // The value stays null when the guard below is false or a swallowed exception
                // occurs, and in both cases no listener is notified.
                var invalidTableIds: Set<Int>? = null
                readLock.lock()
                try {
                    // The work needs three things: a pending refresh, winning the true-to-false
                    // swap of flag, and no transaction already open. The swap means that several
                    // queued runs of code 5 refresh only once until flag is set true again.
                    if ((target as StatisticsDao).isPending() && (target as StatisticsDao).flag.compareAndSet(
                            true,
                            false
                        ) && !(target as StatisticsDao).store.openHelper().writableDatabase().inTransaction()) {
                        val database = (target as StatisticsDao).store.openHelper().writableDatabase()
                        // Reading the log and running the cleanup statement in one transaction
                        // means rows are cleared only if both steps reach
                        // setTransactionSuccessful.
                        database.beginTransaction()
                        try {
                            invalidTableIds = getInvalidatedTableIds()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    }
                } catch (e: IllegalStateException) {
                } catch (e: SQLiteException) {
                } finally {
                    // The read lock is released in finally, so it is released even when the
                    // transaction or query throws.
                    readLock.unlock()
                }
                // Example: if getInvalidatedTableIds returned {3, 7}, each listener gets
                // onChanged({3, 7}); an empty set returns without notifying.
                if (invalidTableIds != null && invalidTableIds!!.isNotEmpty()) {
                    // Iteration holds the listeners map's monitor, and each entry's value receives
                    // the same id set.
                    synchronized((target as StatisticsDao).listeners) {
                        val it = (target as StatisticsDao).listeners.iterator()
                        while (it.hasNext()) {
                            it.next().value.onChanged(invalidTableIds)
                        }
                    }
                } else {
                    return
                }
            }

            6 -> {
                val locationsFragment: LocationsFragment = target as LocationsFragment
                val resumed: Boolean = locationsFragment.resumed
                val animator: ValueAnimator = locationsFragment.blinkAnimator
                // The blink animation runs only while the fragment is resumed and the indicator is
                // visible; any other state cancels it, so repeated runs keep the animator in line
                // with the current state.
                if (resumed && locationsFragment.indicatorView.getVisibility() == View.VISIBLE) {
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
                    val text: CharSequence? = citySearchActivity.searchEdit.getText()
                    var trim: String? = null
                    if (text != null) {
                        // Characters at or below the space code are stripped from both ends, so
                        // text made only of spaces or control characters becomes empty and clears
                        // the results below.
                        trim = text.toString().trim { it <= ' ' }
                    }
                    if (TextUtils.isEmpty(trim)) {
                        citySearchActivity.clearSearchResults()
                        return
                    }
                    val connectivityManager: ConnectivityManager? =
                        citySearchActivity.getSystemService("connectivity") as ConnectivityManager?
                    if (connectivityManager != null) {
                        val activeNetwork: Network? = connectivityManager.getActiveNetwork()
                        if (activeNetwork != null) {
                            val networkCapabilities: NetworkCapabilities? =
                                connectivityManager.getNetworkCapabilities(activeNetwork)
                            // The search starts only when the active network exists and reports
                            // capability 12; a missing service, network or capability falls
                            // through to the error toast.
                            if (networkCapabilities != null && networkCapabilities.hasCapability(
                                    12
                                )
                            ) {
                                citySearchActivity.prepareSearch()
                                citySearchActivity.showLoading(citySearchActivity.getString(StringResources.w_common_loading))
                                // The trimmed query is recorded before the work item is submitted,
                                // and the search callback is passed only as a WeakReference, so
                                // the queued work does not keep the activity reachable.
                                citySearchActivity.currentQuery = trim
                                WorkQueue.executor.submit(
                                    androidx.work.b0_2(
                                        trim,
                                        6,
                                        WeakReference(citySearchActivity.searchCallback),
                                        false
                                    )
                                )
                                return
                            }
                        }
                    }
                    val string: String = citySearchActivity.getString(StringResources.w_common_network_error)
                    // Any earlier toast is cancelled and replaced, so repeated failures show one
                    // message, not a queue of them.
                    citySearchActivity.toast?.cancel()
                    citySearchActivity.toast = Toast.makeText(citySearchActivity, string, 0)
                    citySearchActivity.toast.setText(string)
                    citySearchActivity.toast.show()
                }
            }

            8 -> {
                val promotionCallback: PromotionCallback = target as PromotionCallback
                // The pending flag is cleared at the same moment the page limit is changed,
                // marking this request as handled.
                promotionCallback.pageLimitPending = false
                promotionCallback.viewPager.setOffscreenPageLimit(-1)
            }

            9 -> {
                val ownerRef = (target as FailureNotifier).ownerRef
                // The owner is held weakly; if it has been collected, neither the loading view nor
                // the toast is touched.
                val handler: MapSearchHandler? = ownerRef.get() as MapSearchHandler?
                if (handler != null) {
                    val mapSearchActivity: MapSearchActivity = handler.activity
                    mapSearchActivity.loadingView.hide()
                    Toast.makeText(mapSearchActivity, StringResources.w_common_update_data_failed, 0)
                        .show()
                }
            }

            10 -> (target as WeatherActivityBase).handleIntentDefault()
            11 -> (target as WeatherPagerAdapter).createPage()
            12 -> (target as app.weather.adapter.WeatherMainFragment).loadPages()
            13 -> {
                val alertPushSettingsItem: AlertPushSettingsItem = target as AlertPushSettingsItem
                // When isFinishingSafe returns true, alerts are switched on and the radio dialog
                // is shown, skipping notifyDialogCheckItem; otherwise only the dialog check item
                // is refreshed.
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
                    // The dialog is shown only when isFinishingSafe on the owning activity returns
                    // true.
                    RadioSettingsDialog.showRadioDialog(radioSettingsDialog)
                }
            }

            15 -> {
                val radioChoiceDialog: RadioSettingsDialog = target as RadioSettingsDialog
                val selectedValue: Int = radioChoiceDialog.itemBinder.selectedValue
                var i: Int = 0
                while (true) {
                    val radioDialogEntranceSettingsItem: RadioDialogEntranceSettingsItem =
                        radioChoiceDialog.settingsItem
                    // The scan stops at the first option whose id equals the selected value.
                    // Example: with ids [0, 1, 2] and selection 1, index 1 is applied and its info
                    // reloaded. If no id matches, nothing is applied.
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
                // The shown flag is cleared whether or not a matching option was found.
                radioChoiceDialog.shown = false
            }

            16 -> {
                val switchSettingsItem: SwitchSettingsItem = target as SwitchSettingsItem
                // The switch state is read once and passed to both calls, so the stored setting
                // and the displayed title and value come from the same value.
                val isChecked: Boolean = switchSettingsItem.mSwitch.isChecked
                switchSettingsItem.onApplySettings(isChecked)
                switchSettingsItem.onLoadSettingsInfo(
                    switchSettingsItem.mTvTitle,
                    switchSettingsItem.mTvValue,
                    isChecked
                )
            }

            17 -> {
                val radarMapButtonView: RadarMapButtonView = target as RadarMapButtonView
                // The Lottie view is created, added and started only on the first run; later runs
                // see a non-null view and do nothing.
                if (radarMapButtonView.lottieAnimationView == null) {
                    radarMapButtonView.lottieAnimationView = LottieAnimationView(radarMapButtonView.getContext())
                    val generateDefaultLayoutParams: FrameLayout.LayoutParams =
                        radarMapButtonView.generateDefaultLayoutParams()
                    radarMapButtonView.addView(
                        radarMapButtonView.lottieAnimationView,
                        generateDefaultLayoutParams
                    )
                    radarMapButtonView.lottieAnimationView.setAnimation("radar/ic_nav_radar.json")
                    radarMapButtonView.lottieAnimationView.setRepeatCount(-1)
                    radarMapButtonView.lottieAnimationView.setSpeed(0.667f)
                    radarMapButtonView.lottieAnimationView.playAnimation()
                }
            }

            18 -> {
                val reentrantLock: ReentrantLock = lock.LockHolder.lock
                // tryLock does not wait: if another thread holds the shared lock, this run skips
                // publishing entirely.
                if (reentrantLock.tryLock()) {
                    try {
                        val shortcutManager: ShortcutManager? =
                            WeatherAppBase.instance
                                .getSystemService("shortcut") as ShortcutManager?
                        if (shortcutManager != null && AppHelper.cityCount() > 0) {
                            com.bytedance.sdk.openadsdk.compat.ShortcutUtils.publishShortcuts(
                                shortcutManager,
                                target as ArrayList<*>?
                            )
                        }
                        // On normal completion the lock is released here; the catch releases it on
                        // failure and rethrows, so the lock is not left held.
                        reentrantLock.unlock()
                    } catch (e: Throwable) {
                        lock.LockHolder.lock.unlock()
                        throw e
                    }
                }
            }

            19 -> {
                val mapSearchActivityBase: MapSearchActivityBase = target as MapSearchActivityBase
                val previousTask: RequestTask? = mapSearchActivityBase.searchTask
                // Setting the flag on the previous task marks it cancelled so its result can be
                // told apart from the new search.
                if (previousTask != null) {
                    previousTask.cancelled = true
                }
                mapSearchActivityBase.selectedAddress = null
                // The previous address is cleared and confirm stays disabled until the new request
                // reports back.
                mapSearchActivityBase.confirmButton.setEnabled(false)
                // The new lookup uses the map camera's current centre, so each run searches
                // wherever the map is pointing at that moment.
                val cameraTarget: LatLng = mapSearchActivityBase.googleMap.getCameraPosition().target
                val requestTask: RequestTask = RequestTask(
                    mapSearchActivityBase.getApplicationContext(),
                    cameraTarget,
                    mapSearchActivityBase.resultListener
                )
                WeatherAppState.executor.submit(requestTask)
                // The new task is stored after submission, so the next run of code 19 can flag it
                // cancelled.
                mapSearchActivityBase.searchTask = requestTask
                mapSearchActivityBase.addressText.setText(StringResources.Accu_Loading)
            }

            20 -> drainQueue()
            21 -> {
                val splashAnimView: SplashAnimView = target as SplashAnimView
                // Element 0 is the animation and the optional element 1 is the image assets
                // folder. Example: a one-element list plays that animation with no folder set; a
                // null or empty list plays nothing.
                if (splashAnimView.anim != null && splashAnimView.anim.size > 0) {
                    if (splashAnimView.anim.size > 1) {
                        splashAnimView.setImageAssetsFolder(splashAnimView.anim.get(1))
                    }
                    splashAnimView.setAnimation(splashAnimView.anim.get(0))
                    splashAnimView.playAnimation()
                }
            }

            22 -> {
                // The listener is removed from the shared page listener collection.
                val weakPageListener: WeakPageListener? = target as WeakPageListener?
                WeatherAppState.pageListeners.remove(weakPageListener)
            }

            23 -> {
                val mapCardHolder: MapCardHolder = target as MapCardHolder
                val binding = mapCardHolder.binding
                (binding.gmsMapView as _GmsMapView).mapView.getMapAsync(MapCardReadyCallback(mapCardHolder))
                val lifecycleHelper = (binding.gmsMapView as _GmsMapView).lifecycleHelper
                // The lifecycle helper is bound only when it has no lifecycle yet, so re-running
                // this branch requests the map again without binding twice.
                if (lifecycleHelper.lifecycle == null) {
                    lifecycleHelper.bind(mapCardHolder.lifecycleOwner)
                }
            }

            24 -> unregister()
            25 -> {
                val earthquakeMapView: EarthquakeMapView = target as EarthquakeMapView
                val binding = earthquakeMapView.binding
                (binding.gmsMapView as _GmsMapView).mapView.getMapAsync(EarthquakeMapReadyCallback(earthquakeMapView))
                val lifecycleHelper = (binding.gmsMapView as _GmsMapView).lifecycleHelper
                // Same pattern as code 23: request the map asynchronously, then bind the lifecycle
                // helper only if it is unbound.
                if (lifecycleHelper.lifecycle == null) {
                    lifecycleHelper.bind(earthquakeMapView.lifecycleOwner)
                }
            }

            26 -> {
                val alertMapHolder: AlertMapHolder = target as AlertMapHolder
                val binding = alertMapHolder.binding
                (binding.gmsMapView as _GmsMapView).mapView.getMapAsync(AlertMapReadyCallback(alertMapHolder))
                val lifecycleHelper = (binding.gmsMapView as _GmsMapView).lifecycleHelper
                // Same guard as codes 23 and 25, so repeated runs do not rebind the helper.
                if (lifecycleHelper.lifecycle == null) {
                    lifecycleHelper.bind(alertMapHolder.lifecycleOwner)
                }
            }

            27 -> {
                // The stored result is passed to the callback, which must be a ResultCallback or
                // the cast throws.
                val airQualityPageView: AirQualityPageView = target as AirQualityPageView
                (airQualityPageView.callback as ResultCallback).onResult(airQualityPageView.result)
            }

            28 -> {
                val jmaCardHolder: JmaCardHolder = target as JmaCardHolder
                // The updater is bound to the holder's lifecycle owner on every run of this code.
                jmaCardHolder.updater.bind(jmaCardHolder.lifecycleOwner)
            }

            else -> {
                val pressListLoader: PressListLoader = target as PressListLoader
                // Loading is skipped while nothing actively observes the press list.
                if (pressListLoader.pressList.hasActiveObservers()) {
                    pressListLoader.load()
                }
            }
        }
    }

    /**
     * Takes tasks one at a time until nextTask returns null; the lock on the runner is held only
     * while fetching each task, not while it runs.
     */
    private fun drainQueue() {
        val taskRunner: TaskRunner = target as TaskRunner
        while (true) {
            val task = synchronized(taskRunner) { taskRunner.nextTask() } ?: return
            // Each task handed out here must have a queue; a null queue throws before the task
            // runs.
            val queue = task.queue!!
            // Logging is checked once per task, and timing is measured only when FINE is loggable;
            // otherwise nanoTime stays -1 and is never read.
            val loggable: Boolean = TaskRunner.logger.isLoggable(Level.FINE)
            val nanoTime: Long
            if (loggable) {
                nanoTime = System.nanoTime()
                c_2.b(task, queue, "starting")
            } else {
                nanoTime = -1L
            }
            try {
                TaskRunner.runTask(taskRunner, task)
            } catch (e: Throwable) {
                // The finally still logs the failure time after the rethrow, so a failing run is
                // recorded like a finished one.
                try {
                    // Hand the remaining work to another thread before rethrowing
                    (taskRunner.backend.executor as ThreadPoolExecutor).execute(this)
                    throw e
                } finally {
                    if (loggable) {
                        c_2.b(task, queue, "failed a run in " + c_2.f(System.nanoTime() - nanoTime))
                    }
                }
            }
            // The elapsed time is logged only after a successful run; the loop then fetches the
            // next task.
            if (loggable) {
                c_2.b(task, queue, "finished run in " + c_2.f(System.nanoTime() - nanoTime))
            }
        }
    }

    private fun unregister() {
        val request: TrackedRequest = target as TrackedRequest
        // Removal happens under the registry's monitor, the lock the registry is synchronized on
        // here.
        synchronized(RequestTracker.registry) {
            RequestTracker.registry.remove(request)
        }
    }

    /**
     * Collects the first column of every log row marked invalidated = 1 into a set, so duplicate
     * ids appear once. The cleanup statement then runs only if the set is non-empty. Example: rows
     * with ids 4, 4 and 9 give {4, 9}. Code 5 calls this inside its transaction.
     */
    fun getInvalidatedTableIds(): Set<Int> {
        val statisticsDao: StatisticsDao = target as StatisticsDao
        val build: Set<Int> = buildSet {
            val query: Cursor = statisticsDao.store.query(SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))
            // use closes the cursor even if reading a row throws.
            query.use {
                while (query.moveToNext()) {
                    add(query.getInt(0))
                }
            }
        }
        if (!build.isEmpty()) {
            // A missing cleanup statement fails here with an exception instead of skipping the
            // update, which also makes the enclosing transaction end without being marked
            // successful.
            checkNotNull(statisticsDao.cleanupStatement)
            val statement = statisticsDao.cleanupStatement
            requireNotNull(statement)
            statement.executeUpdateDelete()
        }
        // The set returned is the one collected before the cleanup ran.
        return build
    }
}
