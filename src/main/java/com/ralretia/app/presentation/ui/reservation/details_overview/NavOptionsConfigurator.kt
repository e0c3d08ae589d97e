/*
 * A single shared navigation options block that pops the back stack up to
 * ErrorCodes.popUpDestination before navigating.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import androidx.navigation.NavOptionsBuilder
import app.errors.ErrorCodes

object NavOptionsConfigurator : Function1<NavOptionsBuilder, Unit> {
    override operator fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(ErrorCodes.popUpDestination)
    }
}
