/*
 * Holds a point of interest's name and an optional icon URL.
 */
package poi

data class PointOfInterest(val name: String, val iconUrl: String?)
