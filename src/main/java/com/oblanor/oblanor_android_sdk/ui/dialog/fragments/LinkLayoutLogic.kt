/*
 * Builds or reattaches the link row of the form dialog for a link layout definition. It follows
 * the same two-branch flow as the other layout logic classes but sets up no theme or tooltip. An
 * existing LinkComponent gets its title and attributes again and is added back to the parent
 * layout. Otherwise a new one is created, counted as hidden if it starts invisible, appended to
 * viewComponentList, and has its block rules registered in the view model. The isChecked argument
 * is not read.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.LinkComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

internal class LinkLayoutLogic(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val dialogFragment: MainFormDialogFragment
) : (Boolean, Boolean, ViewComponent?) -> Unit {

    override fun invoke(hasComponent: Boolean, isChecked: Boolean, component: ViewComponent?) {
        when (hasComponent) {
            true -> {
                // Throws ClassCastException if component is null or not a LinkComponent.
                val existingView = component as LinkComponent
                // After this cast, layout is smart-cast to Layouts.Link, so the following
                // layout.properties access needs no cast of its own.
                existingView.setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.Link).title,
                    layout.properties.required
                )
                // Unlike the checkbox logic, this passes no error texts and no checked state.
                existingView.setAttributes(
                    layout.properties
                )
                binding.parentLinearLayout.addView(existingView.binding.root)
            }
            else -> {
                // A missing hideOnInit defaults to false. requireContext throws if the fragment is
                // detached.
                val newView = LinkComponent(
                    context = dialogFragment.requireContext(),
                    viewGroup = dialogFragment.binding.parentLinearLayout,
                    layoutID = (layout as FormNomenclatureStandardization.Layouts.Link).id,
                    viewModel = dialogFragment.viewModel,
                    isHiddenOnInit = ((layout as FormNomenclatureStandardization.Layouts.Link).properties.hideOnInit
                        ?: false),
                    type = ((layout as FormNomenclatureStandardization.Layouts.Link).typeName)
                )
                newView.setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.Link).title,
                    layout.properties.required
                )
                newView.setAttributes(
                    layout.properties
                )
                // A link that starts hidden is recorded in viewModel.hiddenLayoutsList.
                if (!newView.checkComponentVisibility()) {
                    dialogFragment.viewModel.hiddenLayoutsList += 1
                }
                viewComponentList.add(
                    LayoutIDAndViewComponent(
                        layout.id, newView, dialogFragment.viewModel.languageValue
                    )
                )
                // Only new components register block rules, so the reattach path leaves the view
                // model's block rule state untouched.
                dialogFragment.viewModel.addBlockRuleState(
                    (layout as FormNomenclatureStandardization.Layouts.Link).blockRules
                )
            }
        }
    }
}
