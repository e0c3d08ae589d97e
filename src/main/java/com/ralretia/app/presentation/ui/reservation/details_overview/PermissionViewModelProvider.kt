/*
 * Gets the ReservationDetailsOverviewViewModel scoped to the given fragment itself, creating it
 * through the supplied component only when none exists there yet.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.di5.PresentationComponent

class PermissionViewModelProvider(private val fragment: Fragment, private val component: Any) : (()-> ViewModel) {
    override fun invoke(): ViewModel {
        return ViewModelProviders.of(fragment, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The component is typed Any, so anything but a PresentationComponent fails with a
                // cast error at creation time.
                return (component as PresentationComponent).reservationDetailsOverviewViewModel() as T
            }

        })[ReservationDetailsOverviewViewModel::class.java]
    }
}
