/*
 * Models the convenience view as three sealed cases, so an exhaustive when over it needs no else
 * branch.
 */
package app.convenience.model

import app.checkin4.ReservationDetails

sealed class ConvenienceState {

    data class Normal(
        val state: ReservationState,
        val details: ReservationDetails?
    ) : ConvenienceState()

    /**
     * Same fields as Normal, but details are guaranteed non-null.
     */
    data class Extended(
        val state: ReservationState,
        val details: ReservationDetails
    ) : ConvenienceState()

    /**
     * Holds prepared text and one call-to-action instead of a reservation state.
     */
    data class NormalOld(
            val title: String?,
            val subtitle: String?,
            val contextualCta: String?,
            val contextualCtaDestination: ReservationNavigationAction?,
            val trackingKey: String
    ) : ConvenienceState()
}
