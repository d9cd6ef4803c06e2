package app.binding

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.q4
import androidx.constraintlayout.motion.widget.h0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.core.k1_2
import androidx.datastore.core.l0_2
import androidx.datastore.core.m0_2
import androidx.datastore.core.n0_2
import androidx.datastore.core.r1_2
import androidx.datastore.core.u0_2
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.x_2

import annotations.AnnotationData
import binding.HolderViews
import channels.BoundaryReflection
import collections.Iterables
import collections.Maps
import components.StorageComponents
import constants.AnnotationValue
import constants.ArrayValue
import constants.ClassLiteral
import constants.ClassValue
import constants.ClassValueData
import constants.EnumValue
import constants.TypeSupplier
import coroutines.BaseJob
import coroutines.CompletionHandler
import coroutines.Job
import coroutines.JobKey
import coroutines.Scope
import counters.Counter
import engine.EngineResource
import engine.ResourceKey
import engine.ResourceListener
import engine.ResourceReference
import engine.WorkerThreadFactory
import lists.ListUtils
import names.ClassIdentifier
import names.Identifier
import params.TypedElement
import proto.NameTable
import reflection.ReflectionHelper
import resources.R
import sources.SourceElements
import sources.TargetClass
import storage.LockedStorage
import tasks.UpdateTextTask
import views.ViewFinder
import visitors.AnnotationVisitor
import visitors.ArrayArgumentVisitor

import fenvaro.app.weather.weather_26.cos_view.MainWindDashboardView
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView
import fenvaro.lib.weather.ui_helper.cos_view._MarqueeTextView

import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2

/**
 * As in ComponentHolder, kind fixes what primary, secondary, tertiary and extra hold, and each
 * method assumes one role. Only extra can change after construction.
 */
class LayerBinding : HolderViews, ArrayArgumentVisitor {
    val primary: Any?

    val secondary: Any?

    val tertiary: Any?

    var extra: Any?

    // Selects which role this instance plays; every constructor fixes it.
    val kind: Int

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
    }

    /**
     * The executor runs UpdateTextTask at once. Extra starts null and must hold a ResourceListener
     * before removeEntry reaches the listener call.
     */
    constructor() {
        this.kind = 2
        val ret = Executors.newSingleThreadExecutor(
            WorkerThreadFactory(0)
        )
        secondary = HashMap<Any?, Any?>()
        tertiary = ReferenceQueue<Any?>()
        primary = ret
        extra = null
        (primary as Executor).execute(UpdateTextTask(this, 22))
    }


    constructor(primary: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = primary
        this.secondary = EntityAdapter(primary, 4)
        this.tertiary = DeleteStatement(primary, 2)
        this.extra = DeleteStatement(primary, 3)
    }

    constructor(scope: Scope, onComplete: l0_2, onUndeliveredElement: m0_2, consumer: n0_2) {
        this.kind = 1
        this.primary = scope
        this.secondary = consumer
        this.tertiary = BoundaryReflection.create(
            Int.MAX_VALUE, null, 6
        )
        this.extra = Counter(8)
        // The completion handler is registered only when the scope's context has a Job. Without
        // one, nothing is attached.
        val root = scope.context().get(JobKey.KEY) as Job?
        if (root != null) {
            val sink = r1_2(onComplete, this, onUndeliveredElement)
            (root as BaseJob).invokeOnCompletion(true, CompletionHandler(sink, 1))
        }
    }

    constructor(root: ConstraintLayout, content: MainWindDashboardView, footer: FontScaleTextView, header: FontScaleTextView, extaa: FontScaleTextView) {
        this.kind = 3
        this.primary = root
        this.secondary = content
        this.tertiary = footer
        this.extra = header
    }

    constructor(env: h0_2, d: Identifier, parser: q4) {
        this.kind = 4
        this.secondary = env
        this.tertiary = d
        this.extra = parser
        this.primary = ArrayList<Any?>()
    }

    constructor(classDeserializer: h_2) {
        this.kind = 5
        this.extra = classDeserializer
        val valuesList = classDeserializer.e_3.enumEntryList
        val min = Maps.mapCapacity(
            Iterables.sizeOrDefault(valuesList, 10)
        )
        // Small lists still get 16 slots. If two entries resolve to the same name, the later one
        // replaces the earlier, and the LinkedHashMap keeps the first insertion position.
        val capacity = if (min < 16) 16 else min
        val destination = LinkedHashMap<Any?, Any?>(capacity)
        for (item in valuesList) {
            val entry = item as ProtoBuf.EnumEntry
            val otherStringEnumName = x_2.j(classDeserializer.l.c as NameTable, entry.name)
            destination.put(otherStringEnumName, item)
        }

        this.primary = destination
        this.secondary = (
                (classDeserializer.l.b as StorageComponents).storage as LockedStorage
                ).memoized(k1_2(6, this, classDeserializer))
        this.tertiary = (
                (classDeserializer.l.b as StorageComponents).storage as LockedStorage
                ).lazyValue(u0_2(this, 14))
    }

    companion object {
        @JvmStatic
        fun bindView(rootView: View): LayerBinding {
            // Views are checked in order, and id always holds the last id looked up. The exception
            // therefore names the first missing view.
            var id = R.id.base_jma_web_type_iv_bg
            var base_jma_web_type_iv_bg = ViewFinder.find(id, rootView)
            if (base_jma_web_type_iv_bg != null) {
                id = R.id.base_jma_web_type_iv_icon
                var base_jma_web_type_iv_icon = ViewFinder.find(
                    id, rootView
                ) as AppCompatImageView?
                if (base_jma_web_type_iv_icon != null) {
                    id = R.id.base_jma_web_type_tv_type
                    var base_jma_web_type_tv_type = ViewFinder.find(
                        id, rootView
                    ) as _MarqueeTextView?
                    if (base_jma_web_type_tv_type != null) {
                        // This five-argument call yields kind 7, with the root in primary.
                        return LayerBinding(
                            rootView as ConstraintLayout,
                            base_jma_web_type_iv_bg,
                            base_jma_web_type_iv_icon,
                            base_jma_web_type_tv_type,
                            7
                        )
                    }
                }
            }

            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        }
    }

    override fun addItem(
        annotation: ClassLiteral
    ) {
        (primary as ArrayList<Any?>).add(ClassValue(ClassValueData(annotation)))
    }

    override fun getRootView(): View {
        // Every kind casts primary to ConstraintLayout, which only kinds 3 and 7 store.
        return when (this.kind) {
            3 -> this.primary as ConstraintLayout
            else -> this.primary as ConstraintLayout
        }
    }

    override fun createSession(err: ClassIdentifier): AnnotationVisitor {
        val args = ArrayList<Any?>()
        val desc = (this.secondary as h0_2).C(err, SourceElements.NONE, args)
        return VisibilityBox(desc, this, args)
    }

    override fun addValue(value: Any?) {
        (this.primary as ArrayList<Any?>).add(
            h0_2.p((this.secondary as h0_2), this.tertiary as Identifier?, value)
        )
    }

    override fun flush() {
        val entries = this.primary as ArrayList<Any?>
        val parser = this.extra as q4
        val key = this.tertiary as Identifier?
        if (key != null) {
            val s = ReflectionHelper.findValueParameter(key, parser.e_3 as TargetClass)
            if (s != null) {
                (parser.c as HashMap<Any?, Any?>).put(
                    key, ArrayValue(
                        ListUtils.compact(entries),
                        TypeSupplier((s as TypedElement).type, 0)
                    )
                )
            } else {
                // Without a matching parameter, only nested annotations of "value" are kept.
                if ((parser.d_3 as h0_2).A(parser.f as ClassIdentifier) && key.asString() == "value") {
                    // Only AnnotationValue elements are kept, and all other entries are ignored.
                    val destination = ArrayList<AnnotationValue>()
                    for (element in entries) {
                        if (element is AnnotationValue) {
                            destination.add(element)
                        }
                    }

                    for (item in destination) {
                        (parser.g as MutableList<Any?>).add(item.value as AnnotationData)
                    }
                }
            }
        }
    }

    @Synchronized
    fun putEntry(key: ResourceKey, entry: EngineResource) {
        val reference = ResourceReference(key, entry, this.tertiary as ReferenceQueue<Any?>)
        // A reference replaced under the same key loses its resource and is cleared, so the stale
        // entry can no longer hand it out.
        val index = (this.secondary as HashMap<Any?, Any?>).put(key, reference)
                as ResourceReference?
        index?.resource = null
        index?.clear()
    }

    fun removeEntry(entry: ResourceReference) {
        // The key is removed from the map even when the entry is not cacheable or has no resource.
        // The listener is called only after the lock is released.
        val tempEntry = synchronized(this) {
            (this.secondary as HashMap<Any?, Any?>).remove(entry.key)
            if (!entry.isCacheable) {
                return
            }
            entry.resource ?: return
        }

        val newEntry = EngineResource(
            tempEntry,
            true,
            false,
            entry.key,
            this.extra as ResourceListener
        )
        (this.extra as ResourceListener).onResourceReleased(entry.key, newEntry)
    }

    fun addAnnotation(function: ClassIdentifier, members: Identifier) {
        (this.primary as ArrayList<Any?>).add(EnumValue(function, members))
    }

    fun deleteByName(key: String?) {
        val d = this.primary as WorkDatabase_Impl
        d.checkThread()
        val index = this.tertiary as DeleteStatement
        val ret = index.acquire()
        // A null key binds SQL NULL instead of a string.
        if (key == null) {
            ret.bindNull(1)
        } else {
            ret.bindString(1, key)
        }

        // If execute throws, the transaction ends without being marked successful. The statement
        // is released either way.
        d.beginTransaction()
        try {
            ret.execute()
            d.setTransactionSuccessful()
        } finally {
            d.endTransaction()
            index.release(ret)
        }
    }
}
