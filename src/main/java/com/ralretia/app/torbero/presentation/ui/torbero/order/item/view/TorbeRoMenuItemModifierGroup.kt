/*
 * Stacks one TorbeRoModifierView per modifier display in a vertical column, with a fixed gap above
 * every view except the first. bind builds the views and assigns them to modifierButtons, whose
 * setter replaces the children and applies the spacing. Each view's click is forwarded as a
 * modifier id to the one onButtonClick passed to bind. The getter reads the current
 * TorbeRoModifierView children, not the stored field.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import app.databinding.RootOnlyBinding
import app.foodmenu.TorbeRoMenuItemModifierDisplay
import app.resources2.Dimens
import extensions.setMargins
import torbero.ui.TorbeRoModifierView

/**
 * [LinearLayout] containing all [TorbeRoModifierView]s of a selected menu item.
 */
class TorbeRoMenuItemModifierGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val viewBinding = RootOnlyBinding.inflate(LayoutInflater.from(context), this)

    private val itemSpacing = resources.getDimensionPixelSize(Dimens.itemSpacing)

    /**
     * The list of [TorbeRoModifierView].
     */
    private var modifierButtons: List<TorbeRoModifierView> = emptyList()
        get() = children.filterIsInstance<TorbeRoModifierView>().toList()
        set(value) {
            field = value
            // Clearing first makes each assignment replace the earlier views rather than add to
            // them.
            removeAllViews()
            value.forEachIndexed { index, button ->
                addView(button)
                // The first view gets no top margin, so with three views only the second and third
                // sit itemSpacing below the view before them.
                if (index > 0) {
                    button.setMargins(top = itemSpacing)
                }
            }
        }

    init {
        orientation = VERTICAL
    }

    /**
     * Display the list of modifier button groups of the [TorbeRoModifierView].
     * All buttons will call the [onButtonClick] if it is clicked.
     */
    fun bind(
        display: List<TorbeRoMenuItemModifierDisplay>,
        onButtonClick: ((modifierId: String) -> Unit)?
    ) {
        // An empty display list leaves no modifier views, and a null onButtonClick makes clicks do
        // nothing.
        modifierButtons = display.map { torbeRoMenuItemModifierDisplay ->
            TorbeRoModifierView(context).apply {
                bind(display = torbeRoMenuItemModifierDisplay) { modifierId ->
                    onButtonClick?.invoke(modifierId)
                }
            }
        }
    }
}
