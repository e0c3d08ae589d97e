/*
 * Returns the presentation component's reservation repository on each call, typed Any, so callers
 * must cast it.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import app.di5.PresentationComponentProvider

class ReservationRepositoryProvider : (()-> Any){
    override fun invoke(): Any {
        return PresentationComponentProvider.getPresentationComponent().reservationRepository()
    }
}
