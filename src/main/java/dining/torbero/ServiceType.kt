/*
 * Two service kinds, each pairing a type string with a teamOption string.
 */
package dining.torbero

enum class ServiceType(val type: String, val teamOption: String) {
    PICKUP_SERVICE("pickup", "pickupService"),
    TABLE_SERVICE("table", "tableService")
}
