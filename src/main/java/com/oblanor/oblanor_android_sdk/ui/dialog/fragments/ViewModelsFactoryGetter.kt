/*
 * Picks the ViewModelProvider.Factory. It uses the owner's default factory when the owner has one,
 * and otherwise the fragment's own default factory.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Copy of androidx.fragment.app.viewModels的getter参数 */
internal class ViewModelsFactoryGetter(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value here resolves the lazy owner on the first factory request.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
