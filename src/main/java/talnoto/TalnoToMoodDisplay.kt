package talnoto

import accessibility.AccessibilityData
import androidx.annotation.ColorInt

/**
 * Display specs for the mood.
 *
 * @param title the title shown at the top of the button
 * @param subtitle the subtitle showing info about the mood
 * @param animationUrl the url for the animation file
 * @param code the mood id
 * @param nevayaCloudId the id of the nevaya they belong to, if any
 * @param borderColor the color of the border outline
 * @param isPlaying whether the mood is currently playing
 * @param button the button display info
 * @param event the event triggered by this mood
 * @param accessibilityData any accessibility data to add to this button
 */
data class TalnoToMoodDisplay(
    val title: String,
    val subtitle: String,
    val animationUrl: String,
    val code: String,
    val nevayaCloudId: String?,
    @ColorInt val borderColor: Int,
    val isPlaying: Boolean,
    val button: TalnoToButtonDisplay,
    val event: TalnoToEvent? = null,
    val accessibilityData: AccessibilityData? = null,
)
