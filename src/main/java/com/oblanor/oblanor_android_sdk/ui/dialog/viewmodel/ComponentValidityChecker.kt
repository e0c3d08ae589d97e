/*
 * Checks one form component during validation and records whether a required selection is still
 * empty. A visible component that fails this check adds one to the error counter, which is shared
 * by reference so the count grows across calls. A component that passes gets its error display
 * turned off and is sent to the view model's component logic. A failing component turns off
 * auto-posting and shows sub-navigation again.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import kotlin.jvm.internal.Ref

private class ComponentValidityChecker(
    private val idAndViewComponent: LayoutIDAndViewComponent,
    private val errorCounter: Ref.IntRef,
    private val viewModel: MainFormDialogViewModel
) : Function1<ViewComponentModel, Unit> {

    override fun invoke(viewComponentModel: ViewComponentModel) {

        // Hidden components never add to the count, but they still take the failure branch below.
        if (viewComponentModel.isSelectionRequiredAndItsEmptyOrNull && idAndViewComponent.viewComponent.isComponentVisible) {
            errorCounter.element += 1
        }

        if (!viewComponentModel.isSelectionRequiredAndItsEmptyOrNull) {
            idAndViewComponent.viewComponent.canComponentShowErrors = false
            viewModel.executeComponentViewLogic(viewComponentModel)
        } else {
            viewModel.isAutoPostEnabled = false
            // Writes only when the flag is set, so observers of an already-false value are not
            // sent a repeated update.
            if (viewModel._hideSubNavigation.value) {
                viewModel._hideSubNavigation.value = false
            }
        }
    }
}
