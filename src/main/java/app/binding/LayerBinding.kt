/*
 * Holds the views of one layout as untyped slots for the view-binding contract. bindView looks up
 * three children of a ConstraintLayout root by ID and builds a kind 7 instance, while the
 * five-view constructor builds kind 3; getRoot returns primary as a ConstraintLayout whatever the
 * kind.
 */
package app.binding

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import views.ViewFinder
import app.res.IdRes
import androidx.viewbinding.ViewBinding
import fenvaro.app.weather.weather_26.cos_view.MainWindDashboardView
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView

/**
 * The kind fixes what primary, secondary, tertiary and extra hold. Kind 3 is
 * the wind dashboard card, kind 7 a JMA web-type item. Only extra can change after construction.
 */
class LayerBinding : ViewBinding {
    val primary: Any?

    @JvmField val secondary: Any?

    @JvmField val tertiary: Any?

    @JvmField var extra: Any?

    // Selects which role this instance plays; every constructor fixes it.
    val kind: Int

    /**
     * Stores the slots in the given order with kind last; bindView passes 7.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
    }

    /**
     * The header lands in extra, the one slot that can later be reassigned.
     */
    constructor(root: ConstraintLayout, content: MainWindDashboardView, footer: FontScaleTextView, header: FontScaleTextView, extaa: FontScaleTextView) {
        this.kind = 3
        this.primary = root
        this.secondary = content
        this.tertiary = footer
        this.extra = header
    }

    companion object {
        @JvmStatic
        fun bindView(rootView: View): LayerBinding {
            var id = IdRes.base_jma_web_type_iv_bg
            var base_jma_web_type_iv_bg = ViewFinder.find(id, rootView)
            if (base_jma_web_type_iv_bg != null) {
                id = IdRes.base_jma_web_type_iv_icon
                var base_jma_web_type_iv_icon = ViewFinder.find(
                    id, rootView
                ) as AppCompatImageView?
                if (base_jma_web_type_iv_icon != null) {
                    id = IdRes.base_jma_web_type_tv_type
                    var base_jma_web_type_tv_type = ViewFinder.find(
                        id, rootView
                    ) as MarqueeTextView?
                    if (base_jma_web_type_tv_type != null) {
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

    /**
     * Both branches cast primary the same way, so an instance whose primary is not a
     * ConstraintLayout throws ClassCastException here.
     */
    override fun getRoot(): View {
        return when (this.kind) {
            3 -> this.primary as ConstraintLayout
            else -> this.primary as ConstraintLayout
        }
    }
}
