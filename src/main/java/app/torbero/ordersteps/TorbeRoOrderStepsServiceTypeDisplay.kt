/*
 * Holds the texts for choosing pickup or table service, the table number, and the selected service
 * type, which may be null.
 */
package app.torbero.ordersteps

import dining.torbero.ServiceType

data class TorbeRoOrderStepsServiceTypeDisplay(
    val pickupTitle: String?,
    val pickupBody: String,
    val tableTitle: String?,
    val tableBody: String,
    val tableHint: String,
    val tableNumber: String?,
    val primaryButtonText: String,
    val selectedServiceType: ServiceType?,
)
