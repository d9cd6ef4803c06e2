/*
 * Bundles several unrelated roles into one class, and the kind set by each constructor decides
 * what target and extra hold and which methods can run. Depending on kind, it can cache bitmaps by
 * URL through soft references, with disk and then a background download as fallbacks. Other kinds
 * turn cache keys into cached hex digests using pooled digest holders, narrow a pager's window
 * insets to what its children report, relay ad events to an optional listener, or attach an emoji
 * watcher to an EditText. Methods cast target and extra to their role's types, so calling one on
 * another kind fails with ClassCastException.
 */
package app.binding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MergedCardBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.d1_2
import androidx.core.view.k2_2
import androidx.core.view.y_2
import androidx.datastore.core.l0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.b0_2
import androidx.work.impl.WorkDatabase_Impl

import adjobs.AdStartJob
import adjobs.AdStopJob
import adlistener.AdListener
import binding.HolderViews
import bitmaps.BitmapPool
import coroutines.AppScope
import coroutines.Builders
import decoding.BufferedStream
import decoding.DecodeCallbacks
import emoji.EditableFactory
import emoji.EmojiWatcher
import factories.ObjectFactory
import hashing.DigestHolder
import images.DownloadTask
import images.ImageCallback
import images.ImageRequest
import images.MainHandler
import keys.CacheKey
import maps.CompactMap
import members.MemberVisitor
import names.Identifier
import pooling.WheelPickerBinding
import pools.Pools
import resources.R
import app.weather.view.ViewLayoutIds
import statistics.StatisticsDao
import storage.LockedStorage
import text.Strings
import util.BoundedCache
import util.CatchingStream
import util.ClassTripleKey
import util.Hex
import views.ViewFinder
import visitors.SignatureKey

import com.fenvaro.promotion.ads.helper.AdsHelper

import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import java.net.URL
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

class ComponentHolder : y_2, AdListener, HolderViews, DecodeCallbacks, MemberVisitor {
    val target: Any?

    val extra: Any?

    // Selects which role this instance plays; every constructor fixes it.
    val kind: Int

    /**
     * Stores both values as given with no checks; inflate uses it with kind 14, a CardView root
     * and its RecyclerView.
     */
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    /**
     * The argument doubles as the kind, so only 7, 12 and 9 pick special state; any other value
     * gets the digest setup that getOrComputeDigest and computeDigest read: a BoundedCache built
     * with 1000 and a thread-safe pool of size 10 whose objects computeDigest takes as
     * DigestHolder.
     */
    constructor(capacity: Int) {
        this.kind = capacity
        when (capacity) {
            // Kind 7: the URL-to-SoftReference map that loadBitmap reads and prunes, plus a
            // handler bound to the main looper.
            7 -> {
                target = HashMap<Any?, Any?>()
                extra = MainHandler(Looper.getMainLooper())
            }

            // Kind 12: extra is the CompactMap that putCacheList fills.
            12 -> {
                target = AtomicReference<Any?>()
                extra = CompactMap(0)
            }

            // Kind 9: one single-thread executor and a fixed pool of three threads.
            9 -> {
                target =
                    Executors.newSingleThreadExecutor()
                extra =
                    Executors.newFixedThreadPool(3)
            }

            else -> {
                target = BoundedCache(1000L)
                extra = Pools.threadSafe(10, ObjectFactory(9))
            }
        }
    }


    constructor(target: WorkDatabase_Impl) {
        this.kind = 0
        this.target = target
        this.extra = EntityAdapter(target, 3)
    }


    /**
     * Kind 1: the Rect is scratch space that onApplyWindowInsets overwrites on every call, and
     * extra is the pager whose children it consults.
     */
    constructor(target: ViewPager) {
        this.kind = 1
        this.target = Rect()
        this.extra = target
    }

    /**
     * Kind 2 records whichever thread runs this constructor.
     */
    constructor(target: Any?) {
        this.kind = 2
        this.target = target
        this.extra = Thread.currentThread()
    }

    constructor(target: MergedCardBinding, extra1: HashMap<*, *>, extra2: HashMap<*, *>) {
        this.kind = 5
        this.target = target
        this.extra = extra1
    }

    constructor(target: Map<*, *>) {
        this.kind = 16
        this.target = target
        this.extra =
            LockedStorage("Java nullability annotation states").memoized(l0_2(this, 23))
    }

    /**
     * Kind 15: the EmojiWatcher is both stored in extra and registered on the field before the
     * shared factory is installed.
     */
    constructor(target: EditText) {
        this.kind = 15
        this.target = target
        extra = EmojiWatcher(target)
        target.addTextChangedListener(extra as TextWatcher)
        // Double-checked locking on EditableFactory.LOCK makes sure only one factory is created
        // even if several fields are wrapped at once from different threads.
        if (EditableFactory.instance == null) {
            synchronized(EditableFactory.LOCK) {
                if (EditableFactory.instance == null) {
                    val ret = EditableFactory()
                    // The ChangeWatcher lookup is best effort: any failure is swallowed,
                    // watcherClass stays as it was, and the factory is still published.
                    try {
                        EditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EditableFactory::class.java.classLoader
                        )
                    } catch (_: Throwable) {
                    }
                    EditableFactory.instance = ret
                }
            }
        }

        target.setEditableFactory(EditableFactory.instance)
    }

    companion object {
        @JvmStatic
        fun downloadFile(t: ComponentHolder, url: String, fileName: String) {
            val file = File(fileName)
            try {
                val connection = URL(url).openConnection()
                val fileLength = connection.contentLength
                if (file.exists()) {
                    val fis = FileInputStream(file)
                    if (fis.available() == fileLength) {
                        fis.close()
                        return
                    }
                    fis.close()
                }
                val inputStream = connection.getInputStream()
                inputStream.use {
                    var count: Int
                    val data = ByteArray(1024)
                    // Bytes go to a .tmp file first, so a failed transfer leaves the existing file
                    // untouched.
                    val os = FileOutputStream("$fileName.tmp")
                    os.use {
                        while ((inputStream.read(data).also { count = it }) != -1) {
                            os.write(data, 0, count)
                        }
                    }
                }
                // The rename is reached only after the copy loop ends and both streams have
                // closed.
                File("$fileName.tmp").renameTo(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun decodeBitmap(fileName: String): Bitmap? {
            try {
                val file = File(fileName)
                if (file.exists()) {
                    var fis: FileInputStream? = null
                    try {
                        fis = FileInputStream(file)
                        // An empty file is treated as a broken download and removed.
                        if (fis.available() < 1) {
                            file.delete()
                            fis.close()
                            return null
                        }
                        fis.close()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        fis?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        fis!!.close()
                    }
                }
            } catch (e: Exception) {
                return null
            }
            try {
                // Half-size RGB_565 decode keeps memory use down.
                val options = BitmapFactory.Options()
                // A sample size of 2 halves each side, so a 2000x1000 image decodes to 1000x500, a
                // quarter of the pixels.
                options.inSampleSize = 2
                options.inPreferredConfig = Bitmap.Config.RGB_565
                return BitmapFactory.decodeFile(fileName, options)
            } catch (e: OutOfMemoryError) {
            } catch (e: Exception) {
            }

            return null
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ComponentHolder {
            val root = inflater.inflate(
                ViewLayoutIds._base_view_windy_radar_map_widget_layer_dialog, parent, false
            )
            val id = R.id.base_radar_map_rv_layers
            val rvLayers = ViewFinder.find(id, root) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

            // Kind 14 falls into getRootView's else branch, so the root has to be a CardView.
            return ComponentHolder(14, root as CardView, rvLayers)
        }
    }

    /**
     * Only kinds 4 and 13 have other root types; every other kind, including 14, must hold a
     * CardView in target.
     */
    override fun getRootView(): View {
        return when(this.kind) {
            4 -> this.target as ConstraintLayout
            13 -> this.target as _HelperRootView
            else -> this.target as CardView
        }
    }

    fun computeDigest(address: CacheKey): String {
        // The DigestHolder is borrowed from the pool in extra and returned in the finally block
        // even if hashing throws.
        val md = (this.extra as WheelPickerBinding).acquire() as DigestHolder
        try {
            address.writeTo(md.messageDigest)
            val digest = md.messageDigest.digest()
            // Hex.BUFFER is shared across callers, so filling it and copying it into the String
            // both happen under its lock.
            synchronized(Hex.BUFFER) {
                for (i in digest.indices) {
                    val b = digest[i]
                    // Each byte fills two slots: masking with 0xff makes it unsigned, the high
                    // nibble picks the first digit and the low nibble the second, so byte 0xA7
                    // becomes DIGITS[10] then DIGITS[7] at positions i*2 and i*2+1.
                    Hex.BUFFER[i * 2] = Hex.DIGITS[(b.toInt() and 0xff) ushr 4]
                    Hex.BUFFER[i * 2 + 1] = Hex.DIGITS[b.toInt() and 15]
                }

                return String(Hex.BUFFER)
            }
        } finally {
            (this.extra as WheelPickerBinding).release(md)
        }
    }

    /**
     * Reads and writes the cache in two separate locked sections with the digest computed in
     * between, so two threads missing on one key may both compute it; the entry is re-put even on
     * a hit.
     */
    fun getOrComputeDigest(address: CacheKey): String {
        var local1: String? = null
        synchronized(this.target as BoundedCache) {
            local1 = (this.target as BoundedCache).get(address) as String?
        }

        val key: String = local1 ?: computeDigest(address)

        synchronized(this.target as BoundedCache) {
            (this.target as BoundedCache).put(address, key)
            return key
        }
    }

    /**
     * Looks in the soft-reference map first, then on disk at the path built from url plus the
     * request's file name; on a miss it starts a download and returns null straight away.
     */
    fun loadBitmap(
        url: String, builder: ImageRequest, activity: ImageCallback
    ): Bitmap? {
        synchronized(this.target as HashMap<Any?, Any?>) {
            if ((this.target as HashMap<Any?, Any?>).containsKey(builder.url)) {
                val softRef = (this.target as HashMap<Any?, Any?>).get(builder.url) as SoftReference<*>?
                val bmp = if (softRef != null) {
                    softRef.get() as Bitmap?
                } else {
                    null
                }
                if (bmp != null) {
                    return bmp
                }
                (this.target as HashMap<Any?, Any?>).remove(builder.url)
            }
        }

        val file = "${Strings.builder(url)}${builder.fileName}"
        val bmp = decodeBitmap(file)
        if (!builder.url.equals("") && bmp != null) {
            return bmp
        }
        if (bmp != null) {
            return bmp
        }
        // Nothing cached: hand the request to a background task.
        val task = DownloadTask()
        task.url = builder.url
        task.path = file
        task.callback = activity
        // The download runs on a newly started thread and this call does not wait for it; the task
        // carries the disk path and the callback.
        Thread(b0_2(17, this, task)).start()
        return bmp
    }

    /**
     * If the CatchingStream in extra captured an exception, the decoded bitmap goes back to the
     * pool before the exception is rethrown; with no exception nothing happens.
     */
    override fun onDecoded(bitmap: Bitmap?, pool: BitmapPool) {
        val exception = (this.extra as CatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    fun putCacheList(
        i: Class<*>, t1: Class<*>, docClass: Class<*>, list: List<*>
    ) {
        // The three classes together form the key, and the map itself is the lock.
        synchronized(this.extra as CompactMap) {
            (this.extra as CompactMap).put(
                ClassTripleKey(i, t1, docClass), list
            )
        }
    }

    override fun reset() {
        // Under the stream's lock, the mark limit is set to the buffer's current size.
        synchronized(this.target as BufferedStream) {
            (this.target as BufferedStream).markLimit =
                (this.target as BufferedStream).buffer.size
        }
    }

    fun createProperty(
        name: Identifier, desc: String
    ): StatisticsDao {
        // Name and descriptor are joined with no separator, so name "ab" with desc "c" and name
        // "a" with desc "bc" both give the key "abc".
        val key = name.asString() + desc
        return StatisticsDao(this, SignatureKey(key))
    }

    override fun onError(errorMsg: String) {
        // Runs AdsHelper.t on the helper before forwarding; a null extra means the error is not
        // forwarded.
        AdsHelper.t(this.target as AdsHelper?)
        val listener = extra as AdListener?
        listener?.onError(errorMsg)
    }

    override fun onApplyWindowInsets(v: View, insets: k2_2): k2_2 {
        // Insets are applied to the pager first; when applied.a.m() is true that result is
        // returned without visiting children.
        val applied = d1_2.j(v, insets)
        if (applied.a.m()) {
            return applied
        }
        (this.target as Rect).left = applied.b()
        (this.target as Rect).top = applied.d()
        (this.target as Rect).right = applied.c()
        (this.target as Rect).bottom = applied.a()
        // Each side starts from the pager's value and drops to the smallest one any child's
        // dispatch reports, e.g. top 80 with children reporting 80 and 0 ends at 0.
        for (i in 0 until (this.extra as ViewPager).childCount) {
            val child = (this.extra as ViewPager).getChildAt(i)
            val childInsets = d1_2.b(child, applied)
            (this.target as Rect).left = Math.min(
                childInsets.b(), (this.target as Rect).left
            )
            (this.target as Rect).top = Math.min(
                childInsets.d(), (this.target as Rect).top
            )
            (this.target as Rect).right = Math.min(
                childInsets.c(), (this.target as Rect).right
            )
            (this.target as Rect).bottom = Math.min(
                childInsets.a(), (this.target as Rect).bottom
            )
        }

        return applied.f(
            (this.target as Rect).left,
            (this.target as Rect).top,
            (this.target as Rect).right,
            (this.target as Rect).bottom
        )
    }

    /**
     * Marks the helper's state true, launches AdStartJob in AppScope, notifies the optional
     * listener and only then sets d.a to AdsHelper.B.
     */
    override fun onStart() {
        (this.target as AdsHelper).y.j(true)
        Builders.launch(
            AppScope.INSTANCE,
            null,
            AdStartJob(this.target as AdsHelper, null),
            3
        )
        val listener = this.extra as AdListener?
        listener?.onStart()
        (this.target as AdsHelper).d.a =
            AdsHelper.B
    }

    /**
     * Mirrors onStart with false and AdStopJob, and also runs AdsHelper.t before the listener
     * hears of the stop.
     */
    override fun onStop() {
        (this.target as AdsHelper).y.j(false)
        Builders.launch(
            AppScope.INSTANCE,
            null,
            AdStopJob(this.target as AdsHelper, null),
            3
        )
        AdsHelper.t(this.target as AdsHelper?)
        val listener = this.extra as AdListener?
        listener?.onStop()
    }
}
