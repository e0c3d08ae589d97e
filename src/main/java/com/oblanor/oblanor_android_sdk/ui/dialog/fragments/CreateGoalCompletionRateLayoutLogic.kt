/*
 * Adds a goal completion rate question to the form dialog. It either re-attaches a component
 * passed in or builds a new one, chosen by the first flag of its (Boolean, Boolean,
 * ViewComponent?) -> Unit invoke. Both paths set the theme, then the title with the layout's
 * required flag, then the tooltip, then the properties and error texts. On the re-attach path the
 * caller's hidden flag goes to setAttributes, and the root view is added to parentLinearLayout
 * last. The building path instead updates the view model's hidden layout count, viewComponentList
 * and block rules.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.GoalCompletionRateComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent


internal class CreateGoalCompletionRateLayoutLogic(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val dialogFragment: MainFormDialogFragment,
    private val index: Int
) : (Boolean, Boolean, ViewComponent?) -> Unit {
    override fun invoke(
        isForRepresentation: Boolean,
        isHiddenLayout: Boolean,
        goalCompletionRateComponentBase: ViewComponent?
    ) {
        if (isForRepresentation) {
            // Throws if the passed component is null or is not a GoalCompletionRateComponent.
            val component = goalCompletionRateComponentBase as GoalCompletionRateComponent

            component.setTheme(dialogFragment.theme)
            // Throws unless layout is a GoalCompletionRate layout; the smart cast lets
            // layout.properties on the next line compile.
            component.setTitle(
                (layout as FormNomenclatureStandardization.Layouts.GoalCompletionRate).title,
                layout.properties.required
            )
            component.initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.GoalCompletionRate).tooltip)
            component.setAttributes(
                (layout as FormNomenclatureStandardization.Layouts.GoalCompletionRate).properties,
                dialogFragment.viewModel.formParameters?.text?.errors,
                isHiddenLayout,
            )
            // The view is attached only after configuration, unlike the customer effort score
            // path, which attaches first.
            binding.parentLinearLayout.addView(component.binding.root)
        } else {
            val component = GoalCompletionRateComponent(
                context = dialogFragment.requireContext(),
                viewGroup = dialogFragment.binding.parentLinearLayout,
                layoutID = (layout as FormNomenclatureStandardization.Layouts.GoalCompletionRate).id,
                viewModel = dialogFragment.viewModel,
                isHiddenOnInit = layout.properties.hideOnInit ?: false,
                type = layout.typeName,
                index = index
            )
            component.setTheme(dialogFragment.theme)
            component.setTitle(
                (layout as FormNomenclatureStandardization.Layouts.GoalCompletionRate).title,
                layout.properties.required
            )
            component.initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.GoalCompletionRate).tooltip)
            // Here the third argument is fixed to true rather than taken from isHiddenLayout.
            component.setAttributes(
                (layout as FormNomenclatureStandardization.Layouts.GoalCompletionRate).properties,
                dialogFragment.viewModel.formParameters?.text?.errors,
                true
            )

            // Each new component that reports itself not visible adds one to the view model's
            // hiddenLayoutsList.
            if (!component.checkComponentVisibility()) {
                dialogFragment.viewModel.hiddenLayoutsList++
            }

            viewComponentList.add(
                LayoutIDAndViewComponent(
                    (layout as FormNomenclatureStandardization.Layouts.GoalCompletionRate).id,
                    component,
                    dialogFragment.viewModel.languageValue
                )
            )
            dialogFragment.viewModel.addBlockRuleState(layout.blockRules)

        }
    }
}
