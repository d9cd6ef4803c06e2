package app.support

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.view.GestureDetector
import android.view.View
import android.view.WindowInsetsController
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.q4
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.c2_2
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.data.DataFetcher
import com.fenvaro.promotion.ads.helper.AdsHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase
import fenvaro.lib.weather.ui_helper.utils.ItemClickListener
import fenvaro.lib.weather.ui_helper.utils.ListItem

import accessibility.AccessibilityViewCommand
import accessibility.CommandArguments

import adsstate.AdsState

import binaryclass.AnnotationArgumentVisitor
import binaryclass.AnnotationArrayArgumentVisitor

import boundaryutil.BoundaryInterfaceReflectionUtil

import callback.ErrorCallback

import cityadapter.CityViewHolder
import cityadapter.OnCityClickListener

import citymodel.CityEntity

import app.raldatra.CitySearchAdapter

import clickguard.FastClickGuard

import clickthrottle.ClickThrottle

import compat.LegacyInsetsController
import compat.MessagePortWrapper

import constants.ClassLiteralValue

import consumer.ResultConsumer

import descriptorimpl.ClassDescriptorImpl
import descriptorimpl.ConstructorDescriptorImpl
import descriptorimpl.ModuleDescriptorImpl
import descriptorimpl.PackageFragmentDescriptorImpl
import descriptorimpl.PackageViewDescriptorImpl
import descriptorimpl.PropertyDescriptorImpl
import descriptorimpl.PropertyGetterDescriptorImpl
import descriptorimpl.PropertySetterDescriptorImpl
import descriptorimpl.ReceiverParameterDescriptorImpl
import descriptorimpl.TypeParameterDescriptorImpl
import descriptorimpl.ValueParameterDescriptorImpl

import descriptors.DeclarationDescriptorVisitor
import descriptors.FunctionDescriptor
import descriptors.SimpleLock

import factory.InstanceFactory

import formatting.SizeFormatter

import header.ArrayArgumentCollector
import header.ClassHeaderReader

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Type
import java.util.HashSet
import java.util.concurrent.locks.ReentrantLock

import javapackage.LazyJavaPackageFragment

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

import modelloader.AssetFetcherFactory
import modelloader.AssetResourceLoader
import modelloader.ModelCache
import modelloader.ModelLoader
import modelloader.ModelLoaderFactory
import modelloader.MultiModelLoaderFactory
import modelloader.UriFetcherFactory
import modelloader.UriLoader

import names.ClassId
import names.Name

import optionsdialog.DialogOption
import optionsdialog.OptionsDialog

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

import provider.ContentQueryWrapper

import reflectimpl.KDeclarationContainerImpl
import reflectimpl.KFunctionImpl
import reflectimpl.KMutableProperty0Impl
import reflectimpl.KMutableProperty1Impl
import reflectimpl.KMutableProperty2Impl
import reflectimpl.KProperty0Impl
import reflectimpl.KProperty1Impl
import reflectimpl.KProperty2Impl

import service.AssembledService
import service.ServiceProvider

import serviceconfig.ServiceConfig

import servicedeps.ServiceDependency

import themelist.ThemeListFragment
import themelist.ThemeViewHolder

import viewbinding.ViewBinding

import weathertheme.R
import weathertheme.ThemeItem
import weathertheme.ThemeVipState

import webkitcompat.FeatureCheck
import webkitcompat.WebMessageCompat
import webkitcompat.WebMessageListener

/**
 * Shared implementation behind many small callbacks and adapters. [holder] is the wrapped
 * object; [kind] selects the behaviour where one interface method serves several roles.
 */
class MultiRoleHolder(
    @JvmField val holder: Any?,
    @JvmField val kind: Int,
) : WebMessageListenerBoundaryInterface, FeatureCheck, WebViewProviderFactory, AccessibilityViewCommand,
    ItemClickListener, ResultConsumer, com.bumptech.glide.manager.n_2, ErrorCallback, InstanceFactory, ViewBinding,
    DeclarationDescriptorVisitor, AnnotationArgumentVisitor, ContentQueryWrapper, OnCityClickListener,
    ModelLoaderFactory, AssetFetcherFactory, UriFetcherFactory, SimpleLock {

    /**
     * Kind 26 holds a ModelCache sized 500; every other kind starts with an empty HashSet.
     */
    constructor(kind: Int) : this(
        when (kind) {
            26 -> ModelCache(500L)
            else -> HashSet<Any?>()
        },
        kind,
    )

    constructor(container: KDeclarationContainerImpl) : this(container, 29)

    constructor(packageFragment: LazyJavaPackageFragment) : this(packageFragment, 19)

    /**
     * Stores the token's reflected Type with kind 16. readFromStream and readFromFile cast holder
     * to Type, so they need this constructor.
     */
    constructor(token: TypeToken<*>) : this(token.type, 16)

    constructor(context: Context) : this(androidx.emoji2.text.m_2(context, 1), 20)

    constructor(root: ConstraintLayout, layout: ConstraintLayout) : this(root, 18)

    /**
     * On API 30 and above the platform insets controller is used; older versions fall back to the
     * legacy controller. Both use kind 6.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.h0_2(view, 7).also { it.c = view }
        } else {
            LegacyInsetsController(view, 7)
        },
        6,
    )

    /**
     * Wraps an existing controller without a view.
     */
    constructor(controller: WindowInsetsController) : this(
        androidx.core.view.h0_2(null, 7).also { it.d = controller },
        6,
    )

    /**
     * GestureDetector with a null handler binds to the calling thread's Looper, so this must run
     * on a thread that has one.
     */
    constructor(context: Context, listener: androidx.recyclerview.widget.j0_2) : this(
        GestureDetector(context, listener, null),
        5,
    )

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the uri. query
     * and close both accept a null holder.
     */
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri),
        22,
    )

    // ---- descriptor visitor ----
    override fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptorImpl, data: Any?): Any? = null

    override fun visitPackageViewDescriptor(descriptor: PackageViewDescriptorImpl, data: Any?): Any? = null

    override fun visitClassDescriptor(descriptor: ClassDescriptorImpl, data: Any?): Any? = null

    /**
     * Constructors and property accessors are reflected as plain functions, so they share the
     * function path.
     */
    override fun visitConstructorDescriptor(descriptor: ConstructorDescriptorImpl, data: Any?): Any? =
        visitFunctionDescriptor(descriptor, data)

    override fun visitModuleDeclaration(descriptor: ModuleDescriptorImpl, data: Any?): Any? = null

    override fun visitTypeParameterDescriptor(descriptor: TypeParameterDescriptorImpl, data: Any?): Any? = null

    override fun visitPropertyGetterDescriptor(descriptor: PropertyGetterDescriptorImpl, data: Any?): Any? =
        visitFunctionDescriptor(descriptor, data)

    override fun visitPropertySetterDescriptor(descriptor: PropertySetterDescriptorImpl, data: Any?): Any? =
        visitFunctionDescriptor(descriptor, data)

    override fun visitTypeAliasDescriptor(
        descriptor: kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.s_2,
        data: Any?,
    ): Any? = null

    override fun visitValueParameterDescriptor(descriptor: ValueParameterDescriptorImpl, data: Any?): Any? = null

    override fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterDescriptorImpl, data: Any?): Any? = null

    /**
     * Requires holder to be a KDeclarationContainerImpl, which the container constructor provides
     * with kind 29. Any other holder throws ClassCastException here and in
     * visitPropertyDescriptor.
     */
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Any?): Any? =
        KFunctionImpl(holder as KDeclarationContainerImpl, descriptor)

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptorImpl, data: Any?): Any? {
        // Counts the receivers a property needs: one for the dispatch receiver, one for the
        // extension receiver, so the result is 0, 1 or 2. For example, an extension property
        // declared inside a class has both and gets a two-receiver implementation.
        val receiverCount = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) +
            (if (descriptor.extensionReceiverParameter != null) 1 else 0)
        val isVar = descriptor.isVar
        val container = holder as KDeclarationContainerImpl
        // A var property gets the mutable implementation and a val the read-only one; the receiver
        // count picks the arity in both branches.
        if (isVar) {
            if (receiverCount == 0) {
                return KMutableProperty0Impl(container, descriptor)
            }
            if (receiverCount == 1) {
                return KMutableProperty1Impl(container, descriptor)
            }
            if (receiverCount == 2) {
                return KMutableProperty2Impl(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return KProperty0Impl(container, descriptor)
            }
            if (receiverCount == 1) {
                return KProperty1Impl(container, descriptor)
            }
            if (receiverCount == 2) {
                return KProperty2Impl(container, descriptor)
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    // ---- font provider query ----
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = holder as ContentProviderClient?
        if (client != null) {
            try {
                // Selection arguments bind to the single "query = ?" placeholder. There is no sort
                // order and no cancellation signal.
                return client.query(uri, projection, "query = ?", selectionArgs, null, null)
            } catch (e: RemoteException) {
                // A failed remote call is reported as no cursor rather than propagated.
                return null
            }
        }
        return null
    }

    /**
     * Releases the client acquired in the Uri constructor. After this, query must not be used with
     * the same holder.
     */
    override fun close() {
        val client = holder as ContentProviderClient?
        client?.release()
    }

    // ---- model loading ----
    override fun build(uri: Uri): DataFetcher<*> =
        com.bumptech.glide.load.data.a_2(holder as ContentResolver, uri, 1)

    override fun buildFetcher(assetManager: AssetManager, assetPath: String): DataFetcher<*> =
        com.bumptech.glide.load.data.k_2(assetManager, assetPath, 1)

    /**
     * Kind 25 loads from the AssetManager holder. Kind 27 resolves Resources through the
     * Uri-to-InputStream loader from multiFactory. Any other kind wraps this as a Uri fetcher
     * factory.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<*, *> {
        return when (kind) {
            25 -> {
                val assetManager = holder as AssetManager
                AssetResourceLoader(0, assetManager, this)
            }
            27 -> {
                val uriLoader = multiFactory.build(Uri::class.java, InputStream::class.java)
                val resources = holder as Resources
                AssetResourceLoader(resources, uriLoader)
            }
            else -> UriLoader(this)
        }
    }

    override fun teardown() {}

    // ---- annotation arguments of the class header ----
    override fun visitAnnotation(classId: ClassId, name: Name): AnnotationArgumentVisitor? = null

    override fun visitEnum(name: Name, enumClassId: ClassId, enumEntryName: Name) {}

    override fun visitClassLiteral(name: Name, value: ClassLiteralValue) {}

    override fun visitEnd() {}

    /**
     * The "data" and "filePartClassNames" arrays are collected in mode 0 and "strings" in mode 1.
     * Every other array is skipped by returning null.
     */
    override fun visitArray(name: Name): AnnotationArrayArgumentVisitor? {
        val text = name.asString()
        if (!"data".equals(text) && !"filePartClassNames".equals(text)) {
            if ("strings".equals(text)) return ArrayArgumentCollector(this, 1)
            return null
        }
        return ArrayArgumentCollector(this, 0)
    }

    override fun visit(name: Name, value: Any?) {
        val text = name.asString()
        val isVersion = "version".equals(text)
        val header = holder as ClassHeaderReader
        // The version is stored only when it arrives as an IntArray; any other value type is
        // ignored.
        if (isVersion) {
            if (value is IntArray) {
                header.metadataVersion = value
                return
            }
        } else if ("multifileClassName".equals(text)) {
            // A non-String value stores null rather than throwing.
            header.multifileClassName = value as? String
        }
    }

    // ---- simple callbacks ----
    override fun onError(errorMsg: String) {}

    override fun isEnabled(): Boolean = true

    /**
     * Valid only for the kind 18 constructor, whose holder is the ConstraintLayout root.
     */
    override fun getRoot(): View = holder as ConstraintLayout

    /**
     * holder must be a ReentrantLock. Every lock needs a matching unlock on the same thread, or
     * unlock throws IllegalMonitorStateException.
     */
    override fun lock() {
        (holder as ReentrantLock).lock()
    }

    override fun unlock() {
        (holder as ReentrantLock).unlock()
    }

    /**
     * Throws ClassCastException unless value is an AdsState.
     */
    override fun accept(value: Any?) {
        val state = value as AdsState
        (holder as AdsHelper).adsState = state
    }

    /**
     * The fields of parts are read in one order but passed to AssembledService in another. The
     * argument order is dependencies first, then providers, then config, and must match that
     * constructor's parameter order.
     */
    override fun get(): Any? {
        val parts = holder as q4
        val firstDependency = parts.b as ServiceDependency
        val firstProvider = parts.f as ServiceProvider
        val secondProvider = parts.g as ServiceProvider
        val secondDependency = parts.c as ServiceDependency
        val thirdDependency = parts.d_3 as ServiceDependency
        val fourthDependency = parts.e_3 as ServiceDependency
        val config = parts.h as ServiceConfig
        return AssembledService(
            firstDependency, secondDependency, thirdDependency, fourthDependency,
            firstProvider, secondProvider, config,
        )
    }

    // ---- city search ----
    override fun onCityClick(cityHolder: CityViewHolder) {
        // Throttled clicks are dropped entirely. Only CityEntity items reach the activity.
        if (!ClickThrottle.isThrottled()) {
            val item = cityHolder.item
            if (item is CityEntity) {
                val activity: CitySearchActivityBase = (holder as CitySearchAdapter).activity
                cityHolder.absoluteAdapterPosition
                activity.onCitySelected(item)
            }
        }
    }

    // ---- options dialog ----
    override fun onItemClick(item: ListItem) {
        // A fast repeat click is ignored and does not dismiss the dialog. Otherwise the dialog is
        // dismissed even when no listener is set.
        if (FastClickGuard.isFastClick()) {
            return
        }
        val dialog = holder as OptionsDialog
        val listener = dialog.listener
        if (listener != null) {
            listener.onOptionSelected(item.data as DialogOption)
        }
        dialog.dismiss()
    }

    // ---- accessibility actions ----
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        // Kind 7 closes the drawer only if it is open and its lock mode is not 2. It returns
        // whether it closed the drawer.
        when (kind) {
            7 -> {
                val drawerLayout = holder as DrawerLayout
                val closed: Boolean
                if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
                    drawerLayout.closeDrawer(view)
                    closed = true
                } else {
                    closed = false
                }
                return closed
            }
            else -> {
                // Other kinds move the pager back one page. They report success even when user
                // input is disabled and nothing changed.
                val previousItem = (view as ViewPager2).currentItem - 1
                val pager = (holder as androidx.viewpager2.widget.o_2).d
                if (pager.isUserInputEnabled) {
                    pager.setCurrentItemInternal(previousItem, true)
                }
                return true
            }
        }
    }

    // ---- web message listener ----
    override fun onPostMessage(
        view: WebView,
        handler: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxyCreator: InvocationHandler,
    ) {
        val webMessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebMessageBoundaryInterface::class.java, handler,
        )
        val ports = webMessage.ports
        // The wrapped ports keep the index order of the incoming ports, and the array has the same
        // length.
        val messagePorts = arrayOfNulls<MessagePortWrapper>(ports.size)
        for (i in ports.indices) {
            val port = MessagePortWrapper(1, false)
            port.portBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessagePortBoundaryInterface::class.java, ports[i],
            )
            messagePorts[i] = port
        }
        val message: WebMessageCompat?
        if (WebFeatureFlags.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
            val payload = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java, webMessage.messagePayload,
            )
            message = when (payload.type) {
                0 -> WebMessageCompat(payload.asString)
                1 -> WebMessageCompat(payload.asArrayBuffer)
                else -> null
            }
        } else {
            // Without array-buffer support, only the string data is available.
            message = WebMessageCompat(webMessage.data)
        }
        if (message != null) {
            val replyProxy = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                JsReplyProxyBoundaryInterface::class.java, replyProxyCreator,
            )
            val peer = replyProxy.getOrCreatePeer(PeerFactory(replyProxy, 0)) as JsReplyProxyAdapter
            (holder as WebMessageListener).onPostMessage(view, message, sourceOrigin, isMainFrame, peer)
        }
    }

    /**
     * These names must match what onPostMessage handles: listener delivery and array-buffer
     * payloads.
     */
    override fun getSupportedFeatures(): Array<String> =
        arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    // ---- WebView provider factory ----
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (holder as WebViewProviderFactoryBoundaryInterface).createWebView(view),
        )

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            DropDataContentProviderBoundaryInterface::class.java,
            (holder as WebViewProviderFactoryBoundaryInterface).dropDataProvider,
        )

    override fun getProfileStore(): ProfileStoreBoundaryInterface =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            ProfileStoreBoundaryInterface::class.java,
            (holder as WebViewProviderFactoryBoundaryInterface).profileStore,
        )

    override fun getStatics(): StaticsBoundaryInterface =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (holder as WebViewProviderFactoryBoundaryInterface).statics,
        )

    override fun getWebViewFeatures(): Array<String> =
        (holder as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    // ---- Gson loading ----
    fun readFromStream(stream: InputStream?): Any? {
        // A null stream gives null. A parse failure also gives null, and the stream is closed in
        // every case.
        if (stream == null) {
            return null
        }
        var reader: JsonReader? = null
        try {
            reader = JsonReader(InputStreamReader(stream))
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

    /**
     * A missing file gives null. A parse failure or other Exception also gives null, after closing
     * the reader.
     */
    fun readFromFile(file: File): Any? {
        file.absolutePath
        val exists = file.exists()
        var reader: JsonReader? = null
        if (!exists) {
            return null
        }
        System.nanoTime()
        val result: Any?
        try {
            reader = JsonReader(InputStreamReader(FileInputStream(file)))
            result = Gson().fromJson<Any?>(reader, holder as Type)
        } catch (e: Exception) {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e2: IOException) {
                }
            }
            System.nanoTime()
            return null
        } catch (e: Throwable) {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e2: IOException) {
                }
            }
            System.nanoTime()
            throw e
        }
        // Runs only after a successful parse; a failure to close does not discard the result.
        try {
            reader?.close()
        } catch (e: IOException) {
        }
        System.nanoTime()
        return result
    }

    // ---- theme list ----
    fun bindThemeItem(viewHolder: c2_2?, theme: ThemeItem) {
        // A null view holder leaves nothing to bind.
        if (viewHolder == null) {
            return
        }
        val themeHolder = viewHolder as ThemeViewHolder
        val nameView: TextView =
            ThemeViewHolder.findView(themeHolder, R.id.wrv_fg_theme_item_name) as AppCompatTextView
        val download = theme.downloadInfo
        val fragment = holder as ThemeListFragment
        val nameRes = theme.nameRes
        // Without download info, the plain name is shown and the progress row is hidden (8 is
        // View.GONE).
        if (download == null) {
            nameView.text = fragment.getString(nameRes)
            val progressDiv = ThemeViewHolder.findView(themeHolder, R.id.wrv_fg_theme_item_div_progress_bar)
            if (progressDiv.visibility != 8) {
                progressDiv.visibility = 8
            }
        } else {
            // Statuses -3 and -1 show failure and -2 shows low storage. Statuses 0 and 3 show the
            // name with the size, 1 shows the percent, 2 shows the name and 4 shows downloading
            // without a percent. Any other status keeps the text already on the recycled view.
            when (download.status) {
                -3, -1 -> nameView.text = fragment.getString(R.string.fenvaro_download_failed)
                -2 -> nameView.text = fragment.getString(R.string.fenvaro_low_internal_storage)
                0, 3 -> nameView.text =
                    fragment.getString(nameRes) + "(" + SizeFormatter.format(download.size) + ")"
                1 -> nameView.text = fragment.getString(R.string.co_downloading) + " " + download.progress + "%"
                2 -> nameView.text = fragment.getString(nameRes)
                4 -> nameView.text = fragment.getString(R.string.co_downloading)
                else -> {}
            }
            val progressDiv = ThemeViewHolder.findView(themeHolder, R.id.wrv_fg_theme_item_div_progress_bar)
            val status = download.status
            val visibility: Int
            // The progress row is visible (0 is View.VISIBLE) only while status is 1 or 4.
            if (status != 1 && status != 4) {
                visibility = 8
            } else {
                visibility = 0
            }
            // Visibility is written only when it differs, so views that are already correct are
            // left alone.
            if (progressDiv.visibility != visibility) {
                progressDiv.visibility = visibility
            }
            (ThemeViewHolder.findView(themeHolder, R.id.wrv_fg_theme_item_ProgressBar) as ContentLoadingProgressBar)
                .progress = download.progress
        }
        val selectedTheme = fragment.getSelectedTheme()
        val checkMark = ThemeViewHolder.findView(themeHolder, R.id.wrv_fg_theme_item_iv_check_mark)
        // Selection is matched with equals against the fragment's current theme.
        if (theme == selectedTheme) {
            checkMark.visibility = 0
        } else {
            checkMark.visibility = 8
        }
        val vipMark = ThemeViewHolder.findView(themeHolder, R.id.wrv_fg_theme_item_iv_vip_mark)
        ThemeVipState.check()
        vipMark.visibility = 8
    }

    override fun toString(): String {
        when (kind) {
            // Kind 13 appends the wrapped fragment, and kind 19 lists the package fragment's
            // binary class keys.
            13 -> return super.toString() + "{fragment=" + (holder as com.bumptech.glide.manager.l_2) + "}"
            19 -> {
                val packageFragment = holder as LazyJavaPackageFragment
                return "$packageFragment: ${packageFragment.binaryClasses.keys}"
            }
            else -> return super.toString()
        }
    }
}
