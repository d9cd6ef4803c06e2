/*
 * Holds one wrapped object in holder and gives it a role through the constructor used and through
 * kind. The roles are a font content-provider client, Glide loader and fetcher factories, a lock,
 * a Gson target type, a city-search click handler, a theme-list binder and drawer or pager
 * accessibility commands. Each method casts holder to the type its role needs, so it works only on
 * an instance built for that role; otherwise the cast throws. The holder and kind are fixed at
 * construction, and no other state is kept.
 */
package app.support

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.RemoteException
import android.view.GestureDetector
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.StringResources
import app.resources3.WidgetRegistryItem
import ui.WidgetSetupBase

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import java.lang.reflect.Type
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory as UriFetcherFactory
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import fenvaro.lib.weather.ui_helper.utils.HelperCallback
import recycler.ItemHolder
import com.bumptech.glide.load.data.DataFetcher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase
import model.CityInfo2
import app.weather.view.WeatherAppState

import app.raldatra.CitySearchAdapter

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.HashSet
import java.util.concurrent.locks.ReentrantLock

import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ResourceLoader

/**
 * Shared implementation behind many small callbacks and adapters. [holder] is the wrapped
 * object; [kind] selects the behaviour where one interface method serves several roles.
 */
class MultiRoleHolder(
    @JvmField val holder: Any?,
    @JvmField val kind: Int,
) : AccessibilityViewCommand, ViewBinding,
    HelperCallback, ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream>, UriFetcherFactory<InputStream> {

    /**
     * Kind 26 starts with a ModelCache of size 500L and every other kind with an empty HashSet;
     * the kind is also stored unchanged.
     */
    constructor(kind: Int) : this(
        when (kind) {
            26 -> ModelCache<Any?, Any?>(500L)
            else -> HashSet<Any?>()
        },
        kind,
    )

    /**
     * Stores the token's reflected Type with kind 16. parseJsonStream and parseJsonFile cast holder
     * to Type, so they need this constructor.
     */
    constructor(token: TypeToken<*>) : this(token.type, 16)

    /**
     * Only root is kept, with kind 18, and getRoot casts it back; the second layout argument is
     * not stored.
     */
    constructor(root: ConstraintLayout, layout: ConstraintLayout) : this(root, 18)

    /**
     * The GestureDetector is built with a null Handler and stored with kind 5.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(
        GestureDetector(context, listener, null),
        5,
    )

    /**
     * acquireUnstableContentProviderClient can return null when no provider matches the uri, so
     * holder may be null with kind 22; query and close both allow for that.
     */
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri),
        22,
    )

    // ---- font provider query ----
    fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // The nullable cast lets a null client fall through to the final null return instead of
        // throwing.
        val client = holder as ContentProviderClient?
        if (client != null) {
            try {
                // Selection is fixed to "query = ?", so selectionArgs should carry exactly one
                // value; sort order and cancellation signal are null.
                return client.query(uri, projection, "query = ?", selectionArgs, null, null)
            } catch (e: RemoteException) {
                // A RemoteException from the provider returns null, the same as having no client,
                // so callers cannot tell the two cases apart.
                return null
            }
        }
        return null
    }

    /**
     * Call once after the last query; a null client makes this a no-op.
     */
    fun close() {
        val client = holder as ContentProviderClient?
        client?.release()
    }

    // ---- model loading ----
    override fun build(uri: Uri): DataFetcher<InputStream> =
        com.bumptech.glide.load.data.StreamLocalUriFetcher(holder as ContentResolver, uri)

    /**
     * Used when this object is the fetcher factory given to AssetUriLoader in the kind 25 branch
     * of build below.
     */
    override fun buildFetcher(assetManager: AssetManager, assetPath: String): DataFetcher<InputStream> =
        com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, assetPath)

    /**
     * Kind picks the loader; the default branch passes this as a UriLoader factory, whose
     * build(uri) casts holder to ContentResolver.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        return when (kind) {
            25 -> {
                val assetManager = holder as AssetManager
                // The loader calls back into buildFetcher on this object for each asset uri.
                AssetUriLoader(assetManager, this)
            }
            27 -> {
                // Resource ids are turned into Uris and handed to whatever Uri to InputStream
                // loader the registry supplies.
                val uriLoader = multiFactory.build(Uri::class.java, InputStream::class.java)
                val resources = holder as Resources
                @Suppress("UNCHECKED_CAST") (ResourceLoader(resources, uriLoader) as ModelLoader<Uri, InputStream>)
            }
            else -> UriLoader(this)
        }
    }

    /**
     * Nothing is cached per factory, so there is nothing to release.
     */
    override fun teardown() {}

    // ---- simple callbacks ----
    fun onError(errorMsg: String) {}

    /**
     * Always true, whatever the kind.
     */
    fun isEnabled(): Boolean = true

    /**
     * Valid only for the ConstraintLayout constructor; any other holder makes the cast throw.
     */
    override fun getRoot(): View = holder as ConstraintLayout

    /**
     * Holder must be a ReentrantLock; every lock call needs a matching unlock.
     */
    fun lock() {
        (holder as ReentrantLock).lock()
    }

    /**
     * ReentrantLock only lets the thread that holds the lock release it.
     */
    fun unlock() {
        (holder as ReentrantLock).unlock()
    }

    // ---- city search ----
    override fun onAction(cityHolder: ItemHolder) {
        // Throttled clicks are dropped entirely. Only CityInfo2 items reach the activity.
        if (!WeatherAppState.isRapidCall()) {
            val item = cityHolder.item
            if (item is CityInfo2) {
                // The adapter exposes the hosting activity, which then reloads weather for the
                // tapped city.
                val activity: CitySearchActivityBase = (holder as CitySearchAdapter).activity
                cityHolder.absoluteAdapterPosition
                activity.refreshWeather(item)
            }
        }
    }

    // ---- accessibility actions ----
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        // Kind 7 closes a drawer; every other kind treats the view as a ViewPager2 and steps back
        // one page.
        when (kind) {
            7 -> {
                val drawerLayout = holder as DrawerLayout
                val closed: Boolean
                // The drawer closes only if it is open and its lock mode is not 2; otherwise
                // nothing changes and false is returned.
                if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
                    drawerLayout.closeDrawer(view)
                    closed = true
                } else {
                    closed = false
                }
                return closed
            }
            else -> {
                // For example, current item 3 gives 2; the page change is animated.
                val previousItem = (view as ViewPager2).currentItem - 1
                val pager = view
                if (pager.isUserInputEnabled) {
                    pager.setCurrentItem(previousItem, true)
                }
                // True is returned even when user input is disabled and the page did not move.
                return true
            }
        }
    }

    // ---- Gson loading ----
    fun parseJsonStream(stream: InputStream?): Any? {
        // A null stream returns null before any reader is made.
        if (stream == null) {
            return null
        }
        var reader: JsonReader? = null
        try {
            reader = JsonReader(InputStreamReader(stream))
            // Holder must be the Type stored by the TypeToken constructor; any parse or cast
            // exception makes the result null.
            return Gson().fromJson<Any?>(reader, holder as Type)
        } catch (e: Exception) {
            return null
        } finally {
            // Closing the reader also closes the stream; without a reader the stream is closed directly.
            try {
                if (reader != null) {
                    reader.close()
                } else {
                    stream.close()
                }
            } catch (e: IOException) {
            }
        }
    }

    fun parseJsonFile(file: File): Any? {
        file.absolutePath
        // A missing file returns null before any stream is opened.
        val exists = file.exists()
        var reader: JsonReader? = null
        if (!exists) {
            return null
        }
        System.nanoTime()
        val result: Any?
        try {
            reader = JsonReader(InputStreamReader(FileInputStream(file)))
            // As in parseJsonStream, holder must be a Type.
            result = Gson().fromJson<Any?>(reader, holder as Type)
        } catch (e: Exception) {
            // An ordinary Exception closes the reader and returns null; close failures are
            // ignored.
            if (reader != null) {
                try {
                    reader.close()
                } catch (e2: IOException) {
                }
            }
            System.nanoTime()
            return null
        } catch (e: Throwable) {
            // Other Throwables, such as Errors, close the reader too but are rethrown to the
            // caller.
            if (reader != null) {
                try {
                    reader.close()
                } catch (e2: IOException) {
                }
            }
            System.nanoTime()
            throw e
        }
        try {
            // On success the reader, and with it the file stream, is closed before the result is
            // returned.
            reader?.close()
        } catch (e: IOException) {
        }
        System.nanoTime()
        return result
    }

    // ---- theme list ----
    fun bindThemeItem(viewHolder: RecyclerView.ViewHolder?, theme: WidgetRegistryItem) {
        // A null view holder is ignored.
        if (viewHolder == null) {
            return
        }
        val themeHolder = viewHolder as ItemHolder
        val nameView: TextView =
            themeHolder.findView<View>(IdRes.wrv_fg_theme_item_name) as AppCompatTextView
        val download = theme.downloadInfo
        // Holder must be the widget setup fragment; it supplies the strings, the context for size
        // formatting and the selected theme.
        val fragment = holder as WidgetSetupBase
        val nameRes = theme.titleRes
        // With no download info the item shows its plain title and the progress area is set to
        // GONE.
        if (download == null) {
            nameView.text = fragment.getString(nameRes)
            val progressDiv = themeHolder.findView<View>(IdRes.wrv_fg_theme_item_div_progress_bar)
            if (progressDiv.visibility != 8) {
                progressDiv.visibility = 8
            }
        } else {
            // Status sets the title. -3 and -1 show failure, -2 low storage, 0 and 3 the title
            // plus size such as "Name(1.2 MB)", 1 the downloading text plus percent such as
            // "Downloading 45%", 2 the plain title and 4 the downloading text alone. Any other
            // status leaves the previous text.
            when (download.status) {
                -3, -1 -> nameView.text = fragment.getString(StringResources.fenvaro_download_failed)
                -2 -> nameView.text = fragment.getString(StringResources.fenvaro_low_internal_storage)
                0, 3 -> nameView.text =
                    fragment.getString(nameRes) + "(" + Formatter.formatShortFileSize(fragment.context, download.size) + ")"
                1 -> nameView.text = fragment.getString(StringResources.co_downloading) + " " + download.progress + "%"
                2 -> nameView.text = fragment.getString(nameRes)
                4 -> nameView.text = fragment.getString(StringResources.co_downloading)
                else -> {}
            }
            val progressDiv = themeHolder.findView<View>(IdRes.wrv_fg_theme_item_div_progress_bar)
            val status = download.status
            val visibility: Int
            // The progress area is visible only while status is 1 or 4; every other status hides
            // it.
            if (status != 1 && status != 4) {
                visibility = 8
            } else {
                visibility = 0
            }
            // Visibility is written only when it differs from the current value.
            if (progressDiv.visibility != visibility) {
                progressDiv.visibility = visibility
            }
            (themeHolder.findView<View>(IdRes.wrv_fg_theme_item_ProgressBar) as ContentLoadingProgressBar)
                .progress = download.progress
        }
        // The check mark shows only when this theme equals the fragment's widgetType() result.
        val selectedTheme = fragment.widgetType()
        val checkMark = themeHolder.findView<View>(IdRes.wrv_fg_theme_item_iv_check_mark)
        if (theme == selectedTheme) {
            checkMark.visibility = 0
        } else {
            checkMark.visibility = 8
        }
        val vipMark = themeHolder.findView<View>(IdRes.wrv_fg_theme_item_iv_vip_mark)
        // The VIP mark is hidden for every item.
        vipMark.visibility = 8
    }

    /**
     * For every kind except 13 the result is the default Object string.
     */
    override fun toString(): String {
        when (kind) {
            // Kind 13 appends the wrapped fragment.
            13 -> return super.toString() + "{fragment=" + (holder as com.bumptech.glide.manager.SupportRequestManagerFragment) + "}"
            else -> return super.toString()
        }
    }
}
