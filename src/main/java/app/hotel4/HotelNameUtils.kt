/*
 * Strips a lowercase "hotel" or "hôtel" affix from a hotel's name.
 */
package app.hotel4

fun Hotel.normalizeHotelName(): String {
    // Matching is case-sensitive and spaces stay, so "Grand hotel" becomes "Grand ".
    return name.removeSuffix("hotel").removePrefix("hotel").removeSuffix("hôtel")
}
