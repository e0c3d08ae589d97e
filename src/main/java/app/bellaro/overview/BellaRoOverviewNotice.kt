/*
 * Pairs an emoji with a text and an optional action text.
 */
package app.bellaro.overview

data class BellaRoOverviewNotice(
    val emoji: String,
    val text: String,
    val action: String?,
)
