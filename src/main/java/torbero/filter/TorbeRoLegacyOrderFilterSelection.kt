/*
 * Maps a service type to a FilterSelection; the when has only an else branch, so every input
 * excludes unavailable items.
 */
package torbero.filter

import app.torbero.legacy4.ServiceType

data class FilterSelection(val excludeUnavailableForOrder: Boolean) {
    companion object {
        fun create(selectedOrderOption: ServiceType): FilterSelection {
            return when (selectedOrderOption) {
                else -> FilterSelection(true)
            }
        }
    }
}
