/*
 * Describes a promotional banner: its texts, image, optional time window, excluded reservation
 * states, optional navigation target and analytics identifier.
 */
package app.promotion2

import app.convenience.model.ReservationNavigationAction
import app.convenience.model.ReservationState
import java.time.LocalDateTime

data class PromotionBanner(
    val title: String,
    val description: String?,
    val startDateTime: LocalDateTime?,
    val endDateTime: LocalDateTime?,
    val excludedStates: List<ReservationState>,
    val imageUrl: String,
    val destination: ReservationNavigationAction?,
    val analyticsIdentifier: String,
)
