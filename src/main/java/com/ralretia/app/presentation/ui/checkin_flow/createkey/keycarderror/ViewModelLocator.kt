package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycarderror

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.checkin.step.IxmeRenViewModel

internal class ViewModelLocator(
    private val fragment: Fragment
) : () -> IxmeRenViewModel {
    /**
     * Throws if there is no parent fragment. With container > NavHostFragment > this, the owner is
     * the container, so screens sharing that nav host share one instance.
     */
    override fun invoke(): IxmeRenViewModel {
        val navHostInstanceFragment = fragment.parentFragment as? NavHostFragment
        // Scope to the fragment that hosts the nav host, or to the direct parent otherwise
        val hostNavGraphFragment = (navHostInstanceFragment?.parentFragment ?: fragment.parentFragment)!!

        return ViewModelProvider(hostNavGraphFragment, ViewModelFactory())[IxmeRenViewModel::class.java]
    }
}
