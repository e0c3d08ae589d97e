/*
 * Fetches the checkout flow view model from an enclosing fragment's store, so all children of that
 * ancestor share one instance.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import ui.checkout.flow.CheckoutFlowViewModel

class BalanceViewModelProvider(private val fragment: Fragment) : (()-> ViewModel) {
    override fun invoke(): ViewModel {
        // Scope to the fragment that hosts the NavHostFragment, or else to the direct parent
        val navHostFragment = (fragment.parentFragment as? NavHostFragment)
        val parentFragment = navHostFragment?.parentFragment ?: fragment.parentFragment

        // A fragment without a parent fails here; the factory runs only when that store holds no
        // instance yet.
        return ViewModelProvider(parentFragment!!, BalanceViewModelFactory()).get(CheckoutFlowViewModel::class.java)
    }
}
