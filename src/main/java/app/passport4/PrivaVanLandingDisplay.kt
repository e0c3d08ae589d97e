package app.passport4

/**
 * Bundles three boolean flags and a description string as one immutable value.
 */
data class PrivaVanLandingDisplay(
    val isFrenchOptionActive: Boolean,
    val frenchChecked: Boolean,
    val isScanAvailable: Boolean,
    val description: String,
)
