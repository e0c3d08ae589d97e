/*
 * Holds one service offering: its information text, opening times and ServiceType.
 */
package dining.torbero

data class TorbeRoService(
    val information: String,
    val openingTimes: TorbeRoOpeningTimes,
    val type: ServiceType
)
