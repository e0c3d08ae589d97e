/*
 * Wraps a set of location types, with an empty instance and a check for whether any are chosen.
 */
package app.art.filter

import app.model.art.LocationType

data class DalmeViaSelection(val locations: Set<LocationType>) {
    companion object {
        fun empty() = DalmeViaSelection(emptySet())
    }

    fun hasLocations() = locations.isNotEmpty()
}
