/*
 * Turns a comma-separated deeplink filter string into amenity categories.
 */
package app.dashboard.mapper

import app.booking.amenity.AmenityCategory

class DeeplinkFilterParser {

    /**
     * Drops tokens that match no category, and returns null instead of an empty list.
     */
    fun parse(
        filters: String
    ): List<AmenityCategory>? = filters
        .split(",")
        .mapNotNull { filter -> AmenityCategory.values().find { it.value == filter } }
        .takeIf { it.isNotEmpty() }

}
