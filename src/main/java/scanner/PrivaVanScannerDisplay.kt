/*
 * Texts for a scanner screen, plus a flag that decides whether the failure buttons are shown.
 */
package scanner

data class PrivaVanScannerDisplay(
    val subtitle: String,
    val description: String,
    val showFailureButtons: Boolean,
    val pageTitle: String,
    val kioskButton: String,
    val retryButton: String,
    val helpButton: String
)
