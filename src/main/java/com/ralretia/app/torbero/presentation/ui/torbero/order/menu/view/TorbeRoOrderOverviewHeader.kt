/*
 * Fills an outlet header with the outlet's name, an optional highlight, open status, opening times
 * and table-service and pickup availability, all taken from one display object. The layout is
 * inflated into this view when it is built. Each call to bindDisplay rewrites every field, so it
 * can be called again with new data. Opening times go to a controller whose adapter is attached to
 * the embedded list; the controller is created on the first bind and reused after that.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.EpoxyListTextBinding
import app.resources2.Drawables
import bu.TorbeRoOrderOverviewHeaderDisplay
import com.ralretia.app.torbero.presentation.ui.torbero.outlettime.TorbeRoOutletTimeController

class TorbeRoOrderOverviewHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly as a child of this header.
     */
    val viewBinding: EpoxyListTextBinding = EpoxyListTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The lazy holder is kept in its own field, so the controller is built on first access and the
     * same instance is reused on every later bind.
     */
    private val outletTimeControllerLazy = lazy { TorbeRoOutletTimeController() }
    private val outletTimeController: TorbeRoOutletTimeController by outletTimeControllerLazy

    fun bindDisplay(display: TorbeRoOrderOverviewHeaderDisplay) {
        viewBinding.subtitleText.text = display.outletName
        viewBinding.titleText.text = display.highlight
        // A blank or whitespace-only highlight hides the title with GONE, so it takes up no space.
        viewBinding.titleText.visibility = if (display.highlight.isNotBlank()) VISIBLE else GONE
        viewBinding.labelText.text = display.openStatusText
        viewBinding.labelText.backgroundTintList =
            ContextCompat.getColorStateList(context, display.openStatusColor)
        // The adapter is set before setData on every bind, so the list always shows this
        // controller's data.
        viewBinding.recyclerView.adapter = outletTimeController.adapter
        outletTimeController.setData(display.openingTimes)
        viewBinding.footerText.text = display.tableService
        // Only the start drawable is set; the zeros clear the top, end and bottom drawables.
        viewBinding.footerText.setCompoundDrawablesWithIntrinsicBounds(
            if (display.tableServiceAvailable) Drawables.iconAvailable else Drawables.iconUnavailable, 0, 0, 0
        )
        // The pickup row's icon follows isOpen rather than a separate pickup flag.
        viewBinding.valueText.setCompoundDrawablesWithIntrinsicBounds(
            if (display.isOpen) Drawables.iconAvailable else Drawables.iconUnavailable, 0, 0, 0
        )
        viewBinding.valueText.text = display.pickupService
    }
}
