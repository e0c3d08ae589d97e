/*
 * Predicate that is true when a component's layout ID differs from the ID the view model derives
 * from the data's field name with its substring helper.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Data
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

private class FieldMismatchFilter(
    private val data: Data,
    private val viewModel: MainFormDialogViewModel
) : Function1<LayoutIDAndViewComponent, Boolean> {

    override fun invoke(it: LayoutIDAndViewComponent): Boolean {
        // If the field is null the comparison is against null, so any component with a non-null
        // layout ID counts as a mismatch.
        return it.viewComponent.layoutID != data.field?.let {
            with(viewModel) { it.substringAfterFirstUnderscoreAndBeforeLastUnderscore() }
        }
    }
}
