/*
 * Holds the title, subtitle, optional button texts and optional click callbacks that describe one
 * full-screen error display.
 */
package app.error.model

data class FullScreenErrorDisplay(
    val title: String,
    val subtitle: String,
    val primaryButtonText: String?,
    val secondaryButtonText: String?,
    val onPrimaryButtonClicked: (() -> Unit)?,
    val onSecondaryButtonClicked: (() -> Unit)?,
    val onCloseButtonClicked: (() -> Unit)?,
    val onBackButtonClicked: (() -> Unit)?,
)
