package app.model.outlet

/**
 * UI-facing model for rendering open times for a day.
 */
data class TorbeRoOutletTimeDisplay(
    val day: String,
    val timeSpan: String,
)
