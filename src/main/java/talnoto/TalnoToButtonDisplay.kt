package talnoto

import accessibility.AccessibilityData
import androidx.annotation.DrawableRes

/**
 * Display state for a mood button.
 *
 * @param title the text of the button
 * @param event the event of this button
 * @param asset the asset id to display on the button
 */
data class TalnoToButtonDisplay(
    val title: String?,
    val event: TalnoToEvent? = null,
    @DrawableRes val asset: Int? = null,
    val accessibilityData: AccessibilityData? = null
)
