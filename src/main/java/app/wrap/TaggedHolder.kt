// EmptyList is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wrap

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.ContentInfo
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.i4_2
import androidx.appcompat.widget.q4
import androidx.appcompat.widget.r1_2
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.w_2
import androidx.work.impl.WorkDatabase

import app.weather.scene.MultiTypeAdapter
import app.weather.scene.SceneHelper
import app.raldatra.ManagementItemViewHolder

import com.airbnb.lottie.network.FileExtension

import fenvaro.lib.weather.base.utils.AdCallbackWrapper
import fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view.ExpandDistanceCallback
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView
import fenvaro.lib.weather.ui_helper.utils.HelperCallback
import fenvaro.lib.weather.ui_helper.utils.ItemHolder

import geo.LocationCache
import geo.LocationKey
import geo.Recorder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

import kotlin.collections.EmptyList
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader

import lifeindex.AlertTime

import radar.ItemCallback
import radar.ItemListener
import radar.RadarDialog
import radar.RadarItem
import radar.RadarLayer

import app.resources.ClickUtils
import app.resources.R

import h0.j_2

class TaggedHolder(var tag: Any?, val kind: Int) : HelperCallback, r1_2, i4_2,
    androidx.core.view.e, h0.e, ItemCallback, ItemListener, c5.a_2, p9.s_2, ga.n_2,
    i0.a_2, ExpandDistanceCallback, Recorder, j3.s_2, d3.a_2, j3.c0_2 {

    companion object {
        /**
         * The kind chooses the object stored as tag; any kind not listed gets AtomicInteger(0).
         */
        private fun initialValue(kind: Int): Any = when (kind) {
            11 -> {
                // Main-looper handler whose messages are asynchronous
                val mainLooper = Looper.getMainLooper()
                // From API 28 j_2.a is used; earlier, the three-argument Handler constructor is
                // reached by reflection with true as its last argument.
                if (Build.VERSION.SDK_INT >= 28) {
                    j_2.a(mainLooper)
                } else {
                    try {
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // When that constructor cannot be reached, a plain Handler is used, whose
                        // messages are not asynchronous.
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // An exception thrown inside the constructor is rethrown unchecked:
                        // RuntimeException and Error as they are, anything else wrapped.
                        when (val cause = e.cause) {
                            is RuntimeException -> throw cause
                            is Error -> throw cause
                            else -> throw RuntimeException(cause)
                        }
                    }
                }
            }
            18 -> LinkedHashMap<Any, Any>()
            19 -> ArrayDeque<Any>()
            22 -> ConcurrentHashMap<Any, Any>(16)
            26 -> j3.a0_2(7)

            else -> AtomicInteger(0)
        }

        /**
         * Every run of non-word characters is removed from the key, so "a-b/c_d" becomes "abc_d";
         * temp picks the temporary extension.
         */
        @JvmStatic
        fun cacheFileName(cacheKey: String, extension: FileExtension, temp: Boolean): String =
            StringBuilder("lottie_cache_").append(cacheKey.replace(Regex("\\W+"), ""))
                .append(if (temp) extension.tempExtension() else extension.extension).toString()
    }

    /**
     * The tag starts null and flag is not stored.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 29)

    /**
     * The tag comes from initialValue, so kinds 18, 19, 22 and 26 get their collections here.
     */
    constructor(kind: Int) : this(initialValue(kind), kind)

    /**
     * The client is null when no provider matches the uri; B and close accept a null tag.
     */
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri), 23
    )

    constructor(data: ClipData, flags: Int) : this(androidx.core.view.d_2.k(data, flags), 6)

    override fun t() {
        (tag as AdCallbackWrapper?)?.t()
    }

    override fun onAction(holder: ItemHolder) {
        when (kind) {
            2 -> {
                val helper = (tag as MultiTypeAdapter).source as SceneHelper
                // loaded makes the card fill only once, and only while the animator is idle and
                // the helper is ready.
                if (!helper.loaded) {
                    val animator = helper.animator
                    if (!animator.valueAnimator.isRunning && helper.isReady) {
                        helper.loaded = true
                        val data = holder.data as AlertTime
                        val binding = helper.binding as q4
                        (binding.c as AppCompatImageView).setImageResource(data.iconRes)
                        (binding.e_3 as AppCompatTextView).text = data.title
                        (binding.f as AppCompatTextView).text = data.subtitle
                        (binding.d_3 as AppCompatTextView).text = data.timeText
                        (binding.h as RecyclerView).stopScroll()
                        (helper.subSceneHelper as View?)?.also { it.visibility = View.VISIBLE }

                        // The previous icon view was made visible again above; the tapped item's
                        // icon view replaces it before the animation starts.
                        helper.subSceneHelper = holder.findView(R.id.base_view_life_index_item_iv_icon)
                        animator.valueAnimator.start()
                    }
                }
            }

            else -> {
                // Rapid repeated taps are ignored. Otherwise the dialog is dismissed even when
                // there is no listener or the type is unchanged.
                if (!ClickUtils.isRapidCall()) {
                    val dialog = tag as RadarDialog
                    val listener = dialog.listener
                    listener?.also {
                        val radarType = (holder.payload as RadarItem).radarType
                        val realView = (it as TaggedHolder).tag as _RadarWebView
                        // The helper and URL are rebuilt only when the chosen type differs from
                        // the saved one.
                        if (radarType != realView.getSaveRadar()) {
                            realView.setSaveRadar(radarType)
                            realView.currentHelper = realView.createRadarWebViewHelper()
                            realView.updateUrl()
                        }
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * GONE views add 0 and INVISIBLE views still add their width; a visible 48 px icon and a 120
     * px swipeShow give 168.
     */
    fun getSwipeWidth(): Float {
        val holder = tag as ManagementItemViewHolder
        var totalWidth =
            if (holder.binding.citySelectIv.visibility == View.GONE) 0f else holder.binding.citySelectIv.width.toFloat()
        totalWidth += 0f
        totalWidth += if (holder.binding.swipeShow.visibility != View.GONE) holder.binding.swipeShow.width.toFloat() else 0f
        return totalWidth
    }

    override fun onLocationUpdate(key: LocationKey, location: Location) {
        Objects.toString(key)
        location.latitude
        location.longitude
        val cache = tag as LocationCache
        // A later fix for the same key replaces the earlier one, and the cache is flushed on every
        // update.
        cache.locations[key] = location
        LocationCache.flush(cache)
    }

    override fun addKey(key: LocationKey) {
        Objects.toString(key)
        val cache = tag as LocationCache
        // The cache is flushed after every added key.
        cache.keys.add(key)
        LocationCache.flush(cache)
    }

    /**
     * Every setter returns this and records nothing, so chained calls leave the result unchanged;
     * build_2 returns the tag.
     */
    override fun C(type: cb.a0_2): p9.s_2 = this

    override fun F(): p9.s_2 = this

    override fun G(kind: CallableMemberDescriptor.Kind): p9.s_2 = this

    override fun I(name: na.f_2): p9.s_2 = this

    override fun J(): p9.s_2 = this

    override fun a(parameters: EmptyList): p9.s_2 = this

    override fun b(parameters: List<*>): p9.s_2 = this

    override fun build_2(): p9.t_2 = tag as eb.b_2

    override fun c(additionalAnnotations: q9.g_2): p9.s_2 = this

    override fun d(modality: Modality?): p9.s_2 = this

    override fun f(): p9.s_2 = this

    override fun l(): p9.s_2 = this

    override fun m(): p9.s_2 = this

    override fun o(owner: p9.e): p9.s_2 = this

    override fun p(value: s9.v_2?): p9.s_2 = this

    override fun w(visibility: p9.n_2): p9.s_2 = this

    override fun y(): p9.s_2 = this

    override fun z(name: na.f_2?, value: Any?) {
        // A null name throws NullPointerException. Values of the wrong type and unknown keys are
        // ignored.
        val key = name!!.b()
        val header = tag as ha.f_2
        when (key) {
            "k" -> if (value is Int) header.g = KotlinClassHeader.Kind.getById(value)
            "mv" -> if (value is IntArray) header.a = value
            "xs" -> if (value is String) header.b = value
            "xi" -> if (value is Int) header.c = value
        }
    }

    override fun j(name: na.f_2?): ga.o_2? {
        // Only "d1" and "d2" get a visitor, with 0 and 1 respectively; other names return null.
        val str = name!!.b()
        return when (str) {
            "d1" -> ha.d_2(this, 0)
            "d2" -> ha.d_2(this, 1)

            else -> null
        }
    }

    override fun H(annotationClass: na.b_2?, name: na.f_2?): ga.n_2? = null

    override fun g(name: na.f_2?, enumClass: na.b_2?, entryName: na.f_2?) {}

    override fun v(name: na.f_2?, value: ra.f_2?) {}

    override fun e() {}

    override fun r() {}

    override fun x(factory: j3.x_2?): j3.r_2 {
        return when (kind) {
            // Kind 26 relies on initialValue(26) having stored a j3.a0_2 as tag.
            26 -> j3.c_2(tag as j3.a0_2, 1)
            else -> j3.d0_2(this)
        }
    }

    override fun onCancel() {
        (tag as w_2).cancel()
    }

    // ContentInfo builder
    override fun k(uri: Uri) {
        androidx.core.view.d_2.y(tag as ContentInfo.Builder, uri)
    }

    override fun u(flags: Int) {
        androidx.core.view.d_2.x(tag as ContentInfo.Builder, flags)
    }

    override fun setExtras(extras: Bundle?) {
        androidx.core.view.d_2.z(tag as ContentInfo.Builder, extras)
    }

    override fun build(): androidx.core.view.h_2 =
        androidx.core.view.h_2(w2.c_2((tag as ContentInfo.Builder).build()))

    // ContentUri
    override fun D(uri: Uri): com.bumptech.glide.load.data.e =
        com.bumptech.glide.load.data.n_2(1, uri, tag as ContentResolver)

    // Cursor
    override fun B(uri: Uri, projection: Array<out String>?, replacements: Array<String>?): Cursor? {
        // No provider, or a RemoteException from it, gives null rather than an exception; the
        // replacements are bound to the single "?" in the selection.
        val client = tag as ContentProviderClient?
        if (client != null) {
            try {
                return client.query(uri, projection, "query = ?", replacements, null, null)
            } catch (e: RemoteException) {
                return null
            }
        }
        return null
    }

    override fun close() {
        // ContentProviderClient implements AutoCloseable from API 24; older clients fall through
        // to release().
        when (val client = tag as ContentProviderClient?) {
            null -> {}
            is AutoCloseable -> client.close()
            is ExecutorService -> {
                e2.a_2.x(client)
            }
            else -> {
                @Suppress("DEPRECATION")
                client.release()
            }
        }
    }

    // Stream encoder
    override fun q(data: Any, file: File, options: d3.g_2): Boolean {
        val stream = data as InputStream
        val pool = tag as g3.g_2
        // The 65536-byte buffer comes from the pool and is passed to pool.h on every exit:
        // success, IOException and any other throwable.
        val bytes = pool.d(ByteArray::class.java, 65536) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                val read = stream.read(bytes)
                if (read == -1) break
                fos.write(bytes, 0, read)
            }
            fos.close()
        } catch (ioe: IOException) {
            try {
                fos?.close()
            } catch (_: IOException) {
            }
            pool.h(bytes)
            return false
        } catch (t: Throwable) {
            try {
                fos?.close()
            } catch (_: IOException) {
            }
            pool.h(bytes)
            throw t
        }
        try {
            fos?.close()
        } catch (_: IOException) {
        }
        pool.h(bytes)
        return true
    }

    // MsnRadarMapWebView
    override fun applyRadarType(layer: RadarLayer) {
        val logTag = _MsnRadarMapWebView.TAG
        val type = layer.type
        val mapView = tag as _MsnRadarMapWebView
        mapView.currentType = type
        // The type is kept both on this view and through the static setSaveType. The listener is
        // told only after applyLayer.
        _MsnRadarMapWebView.setSaveType(layer.type)
        mapView.applyLayer(layer.layer)
        if (mapView.onLayerChangedListener != null) {
            mapView.onLayerChangedListener.onLayerChanged(mapView.getCurrentLayer())
        }
    }

    // Pooled items, at most ten kept
    fun obtain(): h3.b_2 {
        // Both obtain and recycle lock on the same deque. An empty deque yields a new item.
        val item = synchronized(tag as ArrayDeque<*>) {
            (tag as ArrayDeque<*>).poll() as h3.b_2?
        }
        return item ?: h3.b_2()
    }

    @Suppress("UNCHECKED_CAST")
    fun recycle(item: h3.b_2?) {
        synchronized(tag as ArrayDeque<*>) {
            // The pool keeps at most 10 items; recycled items beyond that are dropped.
            if ((tag as ArrayDeque<*>).size < 10) {
                (tag as ArrayDeque<h3.b_2?>).offer(item)
            }
        }
    }

    // Lottie network cache
    fun getCacheDirectory(): File {
        val provider = tag as com.airbnb.lottie.c_2
        val file = File(provider.b.cacheDir, "lottie_network_cache")
        // A plain file with the directory's name is deleted first, since mkdirs cannot create a
        // directory over it.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun writeTempFile(cacheKey: String, stream: InputStream, extension: FileExtension): File {
        // The name uses the temporary extension.
        val fileName = cacheFileName(cacheKey, extension, true)
        val file = File(getCacheDirectory(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }
}
