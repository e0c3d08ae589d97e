/*
 * Holds one optional time span per weekday; a null day has no span.
 */
package dining.torbero

data class TorbeRoOpeningTimes(
    val monday: TorbeRoTimeSpan?,
    val tuesday: TorbeRoTimeSpan?,
    val wednesday: TorbeRoTimeSpan?,
    val thursday: TorbeRoTimeSpan?,
    val friday: TorbeRoTimeSpan?,
    val saturday: TorbeRoTimeSpan?,
    val sunday: TorbeRoTimeSpan?,
)
