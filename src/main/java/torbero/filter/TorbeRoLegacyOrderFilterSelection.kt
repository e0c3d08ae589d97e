package torbero.filter

import app.torbero.legacy4.ServiceType

data class TorbeRoLegacyOrderFilterSelection(val excludeUnavailableForOrder: Boolean) {
    companion object {
        fun create(selectedOrderOption: ServiceType): TorbeRoLegacyOrderFilterSelection {
            // Every service type yields a selection that excludes items unavailable for order.
            return when (selectedOrderOption) {
                else -> TorbeRoLegacyOrderFilterSelection(true)
            }
        }
    }
}
