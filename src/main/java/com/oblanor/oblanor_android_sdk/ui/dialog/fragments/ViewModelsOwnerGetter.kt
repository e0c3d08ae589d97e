/*
 * Wraps an owner producer as a function object. Each call runs the producer again, with no
 * caching.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import androidx.lifecycle.ViewModelStoreOwner

/** Copy of androidx.fragment.app.viewModels的getter参数 */
internal class ViewModelsOwnerGetter(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
