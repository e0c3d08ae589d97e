/*
 * Shows a wrapping group of filter chips, one per trait, and reports each check change through a
 * callback keyed by the trait's key. setDisplays clears and rebuilds the chips from a list.
 * onTraitSelected is read each time a change fires, so it can be set before or after setDisplays.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.bottomsheet.model.filter.view

import android.content.Context
import android.util.AttributeSet
import chip.FilterChip
import app.menu.filter.TraitDisplay
import extensions.dpToPx
import com.google.android.material.chip.ChipGroup

class TorbeRoFilterTraitChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    init {
        // Spacing is converted from dp, and toInt drops any fraction of a pixel.
        chipSpacingVertical = dpToPx(resources, 8f).toInt()
        chipSpacingHorizontal = dpToPx(resources, 6f).toInt()
    }

    var onTraitSelected: ((key: String, checked: Boolean) -> Unit)? = null

    private fun addTraitChips(traits: List<TraitDisplay>) =
        traits.forEach { trait ->
            FilterChip(context).apply {
                chipId = trait.traitKey
                text = trait.traitName
                isChecked = trait.isChecked
                // The listener is attached after isChecked is set, so setting the initial state
                // does not fire the callback.
                setOnCheckedChangeListener { _, isChecked ->
                    onTraitSelected?.invoke(trait.traitKey, isChecked)
                }
                addView(this)
            }
        }

    fun setDisplays(traits: List<TraitDisplay>) {
        // Clearing first stops chips from piling up across calls. An empty list leaves the group
        // with no chips.
        removeAllViews()
        addTraitChips(traits)
    }
}
