/*
 * Enumerates two proximity states: neither near nor connected, or available.
 */
package dining.torbero

enum class ProximityStatus {
    NOT_NEAR_NOR_CONNECTED,
    AVAILABLE
}
