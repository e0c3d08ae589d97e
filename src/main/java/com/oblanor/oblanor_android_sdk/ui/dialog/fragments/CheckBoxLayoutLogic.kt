/*
 * Builds or reattaches the checkbox row of the form dialog for a checkbox layout definition. The
 * caller says whether a CheckboxComponent already exists. If it does, the component gets its
 * theme, title, tooltip and attributes again and is added back to the dialog's parent layout.
 * Otherwise a new one is built from the layout definition and set up the same way. It is then
 * registered with the shared viewComponentList and the fragment's view model. Only the creation
 * branch records hidden state, list entries and block rules.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.CheckboxComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

/**
 * Written as a function type so that it can be stored and called with the same (hasComponent,
 * isChecked, component) shape as the other layout logic classes. layout must be a
 * Layouts.CheckBox, or the casts below throw ClassCastException.
 */
internal class CheckBoxLayoutLogic(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val dialogFragment: MainFormDialogFragment
) : (Boolean, Boolean, ViewComponent?) -> Unit {

    override fun invoke(hasComponent: Boolean, isChecked: Boolean, component: ViewComponent?) {
        when (hasComponent) {
            true -> {
                // A null or non-checkbox component throws here, so a true hasComponent requires a
                // CheckboxComponent.
                val existingView = component as CheckboxComponent
                existingView.setTheme(dialogFragment.theme)
                // The cast on layout lets the later plain uses, such as layout.properties and
                // layout.tooltip, resolve through Kotlin's smart cast to Layouts.CheckBox.
                existingView.setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.CheckBox).title,
                    layout.properties.required
                )
                existingView.initTooltipLogic(layout.tooltip)
                // This branch forwards the caller's isChecked, while the creation branch always
                // passes true.
                existingView.setAttributes(
                    layout.properties,
                    dialogFragment.viewModel.formParameters?.text?.errors,
                    isChecked
                )
                binding.parentLinearLayout.addView(existingView.binding.root)
            }
            else -> {
                // requireContext throws IllegalStateException if the fragment is not attached. A
                // null hideOnInit is read as false, so the component is not hidden on init.
                val newView = CheckboxComponent(
                    context = dialogFragment.requireContext(),
                    viewGroup = dialogFragment.binding.parentLinearLayout,
                    layoutID = (layout as FormNomenclatureStandardization.Layouts.CheckBox).id,
                    viewModel = dialogFragment.viewModel,
                    isHiddenOnInit = ((layout as FormNomenclatureStandardization.Layouts.CheckBox).properties.hideOnInit
                        ?: false),
                    type = (layout as FormNomenclatureStandardization.Layouts.CheckBox).typeName
                )
                newView.setTheme(dialogFragment.theme)
                newView.setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.CheckBox).title,
                    layout.properties.required
                )
                newView.initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.CheckBox).tooltip)
                newView.setAttributes(
                    layout.properties,
                    dialogFragment.viewModel.formParameters?.text?.errors,
                    true
                )
                // A component that starts hidden is recorded in viewModel.hiddenLayoutsList.
                if (!newView.checkComponentVisibility()) {
                    dialogFragment.viewModel.hiddenLayoutsList += 1
                }
                // The entry stores the view model's current languageValue along with the layout id
                // and the view.
                viewComponentList.add(
                    LayoutIDAndViewComponent(
                        layout.id, newView, dialogFragment.viewModel.languageValue
                    )
                )
                dialogFragment.viewModel.addBlockRuleState(
                    (layout as FormNomenclatureStandardization.Layouts.CheckBox).blockRules
                )
            }
        }
    }
}
