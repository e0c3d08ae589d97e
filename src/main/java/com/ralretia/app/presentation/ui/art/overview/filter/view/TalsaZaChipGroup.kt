/*
 * A Material ChipGroup that shows one FilterChip per location and tracks which locations are
 * checked. setChips replaces every chip, and each chip's id is the hash of its location's
 * translationKey. setCheckedState uses those ids to match chips to a selection. Toggling a chip
 * updates checkedLocations and passes that same set to the onFiltersChanged listener.
 */
package com.ralretia.app.presentation.ui.art.overview.filter.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.view.children
import chip.FilterChip
import com.google.android.material.chip.ChipGroup
import extensions.dpToPx
import app.art.filter.DalmeViaSelection
import app.model.art.LocationType

class TalsaZaChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    private var filtersChangedListener: ((Set<LocationType>) -> Unit)? = null

    init {
        chipSpacingVertical = dpToPx(resources, 8f).toInt()
        chipSpacingHorizontal = dpToPx(resources, 6f).toInt()
    }

    private fun addLocationChips(locations: Map<LocationType, String>) {
        locations.entries.forEach {
            val locationChip: FilterChip = FilterChip(context).apply {
                // Chip ids are derived from the location key so they can be matched later
                id = it.key.translationKey.hashCode()
                text = it.value
                setOnCheckedChangeListener { _, checked ->
                    if (checked) checkedLocations.add(it.key) else checkedLocations.remove(it.key)
                    filtersChangedListener?.invoke(checkedLocations)
                }
            }
            addView(locationChip)
        }
    }

    var checkedLocations: MutableSet<LocationType> = mutableSetOf()

    fun setCheckedState(selection: DalmeViaSelection) {
        // Replaces the tracked set with a mutable copy of the selection before syncing the chips.
        checkedLocations = selection.locations.toMutableSet()

        children.forEach { view ->
            val locationId = view.id
            val selected =
                checkedLocations.any { it.translationKey.hashCode() == locationId }

            (view as CompoundButton).apply {
                // The check is skipped for chips that already match. A chip that does change fires
                // its checked listener, which reports the set through onFiltersChanged.
                if (isChecked != selected) isChecked = selected
            }
        }
    }

    fun setChips(locations: Map<LocationType, String>) {
        removeAllViews()
        addLocationChips(locations)
    }

    var onFiltersChanged: ((Set<LocationType>) -> Unit)?
        get() = filtersChangedListener
        set(listener) {
            filtersChangedListener = listener
        }

}
