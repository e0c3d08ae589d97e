/*
 * Returns the presentation component's reservation service on each call, typed only as Any.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import app.di5.PresentationComponentProvider

class ReservationServiceProvider : (()-> Any){
    override fun invoke(): Any {
        return PresentationComponentProvider.getPresentationComponent().reservationService()
    }
}
