/*
 * Contract for reporting a click on one hotel code and a view of several.
 */
package app.telrinor

interface TelriNorEvents {
    fun trackTelriNorClicked(hotelCode: String)
    fun trackTelriNorTilesViewed(hotelCodes: List<String>)
}
