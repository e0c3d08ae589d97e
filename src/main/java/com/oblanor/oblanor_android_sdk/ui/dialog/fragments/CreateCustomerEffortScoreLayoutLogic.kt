/*
 * Adds a customer effort score question to the form dialog. It either re-attaches a component
 * passed in or builds a new one. Instances are called as a (Boolean, Boolean, ViewComponent?) ->
 * Unit function whose first flag picks the path, and the third argument is read only when
 * re-attaching. Both paths apply the layout's properties, dialog theme, form error texts and
 * title, then set up the tooltip. Only the building path changes shared state: the view model's
 * hidden layout count, viewComponentList and the recorded block rules.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ces.CustomerEffortScoreComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent


internal class CreateCustomerEffortScoreLayoutLogic(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val dialogFragment: MainFormDialogFragment,
    private val index: Int
) : (Boolean, Boolean, ViewComponent?) -> Unit {
    override fun invoke(
        isForRepresentation: Boolean,
        isHiddenLayout: Boolean,
        customerEffortScoreComponentBase: ViewComponent?
    ) {
        if (isForRepresentation) {
            // Throws if the passed component is null or is not a CustomerEffortScoreComponent.
            val component = customerEffortScoreComponentBase as CustomerEffortScoreComponent

            binding.parentLinearLayout.addView(component.binding.root)
            // The cast below throws unless layout is a CustomerEffortScore layout. It also
            // smart-casts layout, which lets the title read and the tooltip read that follow
            // compile.
            component.setAttributes(
                layoutProperties = (layout as FormNomenclatureStandardization.Layouts.CustomerEffortScore).properties,
                theme = dialogFragment.theme,
                errors = dialogFragment.viewModel.formParameters?.text?.errors,
                title = layout.title
            )
            component.initTooltipLogic(layout.tooltip)
        } else {

            // A missing hideOnInit is treated as false.
            val customerEffortScoreComponent = CustomerEffortScoreComponent(
                context = dialogFragment.requireContext(),
                viewGroup = dialogFragment.binding.parentLinearLayout,
                layoutID = (layout as FormNomenclatureStandardization.Layouts.CustomerEffortScore).id,
                viewModel = dialogFragment.viewModel,
                isHiddenOnInit = layout.properties.hideOnInit ?: false,
                type = layout.typeName,
                index = index
            )

            customerEffortScoreComponent.setAttributes(
                layoutProperties = (layout as FormNomenclatureStandardization.Layouts.CustomerEffortScore).properties,
                theme = dialogFragment.theme,
                errors = dialogFragment.viewModel.formParameters?.text?.errors,
                title = layout.title
            )
            customerEffortScoreComponent.initTooltipLogic(layout.tooltip)

            // Runs after the attributes are set; each new component that reports itself not
            // visible adds one to hiddenLayoutsList.
            if (!customerEffortScoreComponent.checkComponentVisibility()) {
                dialogFragment.viewModel.hiddenLayoutsList++
            }
            viewComponentList.add(
                LayoutIDAndViewComponent(
                    (layout as FormNomenclatureStandardization.Layouts.CustomerEffortScore).id,
                    customerEffortScoreComponent,
                    dialogFragment.viewModel.languageValue
                )
            )
            dialogFragment.viewModel.addBlockRuleState(layout.blockRules)

        }
    }
}
