/*
 * Holds one tag object and an integer kind, and implements several unrelated callbacks by casting
 * tag to the type the called method needs. These cover a tap handler for scene cards and radar
 * dialogs, a swipe width measure, a content provider query and close, a pooled stream-to-file
 * encoder, and a writer for Lottie network cache files. In the one-argument constructor, kind
 * picks the starting tag, and kind also picks the onAction branch. A tag of the wrong type fails
 * at the cast with ClassCastException.
 */
package app.wrap

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.MergedBinding
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

import app.weather.scene.MultiTypeAdapter
import app.weather.scene.SceneHelper
import app.weather.view.WeatherAppState
import app.raldatra.ManagementItemViewHolder

import com.airbnb.lottie.network.FileExtension

import fenvaro.lib.weather.base.utils.AdCallbackWrapper
import fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view.ExpandDistanceCallback
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView
import fenvaro.lib.weather.ui_helper.utils.HelperCallback
import recycler.ItemHolder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

import model.AlertTime

import radar.RadarDialog
import radar.RadarItem

import app.res.IdRes

class TaggedHolder(@JvmField var tag: Any?, val kind: Int) : HelperCallback, ExpandDistanceCallback, Encoder<InputStream> {

    companion object {
        /**
         * Kind 11 yields a main-looper Handler, 18 an insertion-ordered LinkedHashMap, 19 an
         * ArrayDeque, 22 a ConcurrentHashMap with initial capacity 16, and any other kind, such as
         * 2, an AtomicInteger at 0.
         */
        private fun initialValue(kind: Int): Any = when (kind) {
            11 -> {
                // Main-looper handler whose messages are asynchronous
                val mainLooper = Looper.getMainLooper()
                // From API 28 HandlerCompat.createAsync is used; earlier, the three-argument Handler
                // constructor is reached by reflection with true as its last argument.
                if (Build.VERSION.SDK_INT >= 28) {
                    HandlerCompat.createAsync(mainLooper)
                } else {
                    try {
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // Only the three reflection lookup failures fall back to a plain Handler.
                        // Here the cause is rethrown, unchecked causes as they are and checked
                        // ones wrapped in RuntimeException.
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

            else -> AtomicInteger(0)
        }

        /**
         * Every run of non-word characters is stripped from the key, so "my-anim.json" gives
         * lottie_cache_myanimjson, followed by tempExtension() when temp is true and
         * extension.extension otherwise.
         */
        @JvmStatic
        fun cacheFileName(cacheKey: String, extension: FileExtension, temp: Boolean): String =
            StringBuilder("lottie_cache_").append(cacheKey.replace(Regex("\\W+"), ""))
                .append(if (temp) extension.tempExtension() else extension.extension).toString()
    }

    /**
     * Leaves tag null, so methods that cast tag to a non-null type fail until tag is assigned; t,
     * B and close accept null.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * The tag comes from initialValue, so kinds 18, 19 and 22 get their collections here.
     */
    constructor(kind: Int) : this(initialValue(kind), kind)

    /**
     * The client is null when no provider matches the uri, and B and close both handle that; kind
     * 23 is stored directly without calling initialValue.
     */
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri), 23
    )

    fun t() {
        (tag as AdCallbackWrapper?)?.t()
    }

    override fun onAction(holder: ItemHolder) {
        // Kind 2 treats tag as a MultiTypeAdapter over a SceneHelper; every other kind treats tag
        // as a RadarDialog.
        when (kind) {
            2 -> {
                val helper = (tag as MultiTypeAdapter).source as SceneHelper
                // loaded makes the card fill only once, and only while the animator is idle and
                // the page is on screen.
                if (!helper.loaded) {
                    val animator = helper.animator
                    if (!animator.valueAnimator.isRunning && helper.rootView.isAttachedToWindow) {
                        helper.loaded = true
                        val data = holder.tag as AlertTime
                        val binding = helper.binding as MergedBinding
                        (binding.c as AppCompatImageView).setImageResource(data.iconRes)
                        (binding.e_3 as AppCompatTextView).text = data.title
                        (binding.f as AppCompatTextView).text = data.value
                        (binding.d_3 as AppCompatTextView).text = data.text
                        (binding.h as RecyclerView).stopScroll()
                        (helper.subSceneHelper as View?)?.also { it.visibility = View.VISIBLE }

                        // The previously stored view is made visible before it is replaced by the
                        // view found in this holder, so the earlier one is not left hidden.
                        helper.subSceneHelper = holder.findView(IdRes.base_view_life_index_item_iv_icon)
                        animator.valueAnimator.start()
                    }
                }
            }

            else -> {
                // When isRapidCall returns true, the tap is dropped and the dialog stays open.
                if (!WeatherAppState.isRapidCall()) {
                    val dialog = tag as RadarDialog
                    val listener = dialog.listener
                    // The listener must be a TaggedHolder whose tag is the _RadarWebView; a null
                    // listener goes straight to dismiss.
                    listener?.also {
                        val radarType = (holder.payload as RadarItem).radarType
                        val realView = (it as TaggedHolder).tag as _RadarWebView
                        // Picking the type that is already saved skips the helper rebuild and the
                        // URL update, so only the dialog closes.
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
     * GONE views add 0 and INVISIBLE views still add their width; a visible 48 px notify button
     * and a 120 px delete button give 168.
     */
    override fun getVisibleWidth(): Float {
        val holder = tag as ManagementItemViewHolder
        var totalWidth =
            if (holder.binding.notifyButton.visibility == View.GONE) 0f else holder.binding.notifyButton.width.toFloat()
        totalWidth += 0f
        totalWidth += if (holder.binding.deleteButton.visibility != View.GONE) holder.binding.deleteButton.width.toFloat() else 0f
        return totalWidth
    }

    // Cursor
    fun B(uri: Uri, projection: Array<out String>?, replacements: Array<String>?): Cursor? {
        val client = tag as ContentProviderClient?
        if (client != null) {
            try {
                // The selection is fixed to "query = ?", so replacements supplies its one
                // argument, for example arrayOf("rain"). A RemoteException yields null, the same
                // result as a missing client.
                return client.query(uri, projection, "query = ?", replacements, null, null)
            } catch (e: RemoteException) {
                return null
            }
        }
        return null
    }

    fun close() {
        // A null tag does nothing; a client that is AutoCloseable on the running platform is
        // closed, and any other client falls back to the deprecated release.
        when (val client = tag as ContentProviderClient?) {
            null -> {}
            is AutoCloseable -> client.close()
            is ExecutorService -> {
                (client as AutoCloseable).close()
            }
            else -> {
                @Suppress("DEPRECATION")
                client.release()
            }
        }
    }

    // Stream encoder
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val pool = tag as ArrayPool
        // The 65536-byte buffer comes from the pool and is passed to pool.put on every exit:
        // success, IOException and any other throwable.
        val bytes = pool.get(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            // Copies chunks of up to 65536 bytes until read returns -1, writing only the count
            // read, so a 100000-byte stream is written as 65536 and then 34464 bytes.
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
            pool.put(bytes)
            return false
        } catch (t: Throwable) {
            try {
                fos?.close()
            } catch (_: IOException) {
            }
            pool.put(bytes)
            throw t
        }
        try {
            fos?.close()
        } catch (_: IOException) {
        }
        pool.put(bytes)
        return true
    }

    // Lottie network cache
    fun getCacheDirectory(): File {
        val provider = tag as Context
        val file = File(provider.cacheDir, "lottie_network_cache")
        // A plain file with the directory's name is deleted first, because mkdirs cannot create a
        // directory over an existing file.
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
        val fileName = cacheFileName(cacheKey, extension, true)
        val file = File(getCacheDirectory(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                // Copies 1024 bytes at a time, so a 2500-byte stream is written as 1024, 1024 and
                // 452 bytes.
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
