/*
 * Pairs the casting section's title with its single cast button.
 */
package app.media.overview.model

data class MediaOverviewCastingOptionsDisplay(
    val title: String,
    val button: MediaOverviewCastButton,
)
