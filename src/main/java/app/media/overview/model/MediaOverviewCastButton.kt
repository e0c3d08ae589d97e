/*
 * Holds one cast button's device, colour, label and whether casting is running.
 */
package app.media.overview.model

import app.hotel4.CastDevice

data class MediaOverviewCastButton(
    val castDevice: CastDevice,
    val color: Int,
    val text: String,
    val castingIsActive: Boolean,
)
