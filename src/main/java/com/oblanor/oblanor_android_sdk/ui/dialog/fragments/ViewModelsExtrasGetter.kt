/*
 * Supplies the CreationExtras for building a view model. An explicit producer wins; otherwise it
 * uses the owner's default extras, or CreationExtras.Empty when the owner offers no default
 * factory.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Copy of androidx.fragment.app.viewModels的getter参数 */
internal class ViewModelsExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer was given.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
