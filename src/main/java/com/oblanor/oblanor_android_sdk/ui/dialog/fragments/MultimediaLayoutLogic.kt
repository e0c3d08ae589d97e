/*
 * Builds or reattaches the multimedia row of the form dialog for a multimedia layout definition.
 * An existing MultimediaComponent gets its title and properties again and is added back to the
 * parent linear layout. Otherwise a new component is created from the layout's id, typeName and
 * hideOnInit flag and given the same title and properties. It is then counted as hidden if it
 * starts invisible, appended to viewComponentList with the current language, and has its block
 * rules passed to the view model. No theme or tooltip is applied, and isChecked is not read.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.MultimediaComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

internal class MultimediaLayoutLogic(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val dialogFragment: MainFormDialogFragment
) : (Boolean, Boolean, ViewComponent?) -> Unit {

    override fun invoke(hasComponent: Boolean, isChecked: Boolean, component: ViewComponent?) {
        when (hasComponent) {
            true -> {
                // Throws ClassCastException when component is null or of another component type.
                val existingView = component as MultimediaComponent
                // The cast smart-casts layout to Layouts.Multimedia, which the following
                // layout.properties accesses rely on.
                existingView.setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.Multimedia).title,
                    layout.properties.required
                )
                existingView.setAttributes(layout.properties)
                binding.parentLinearLayout.addView(existingView.binding.root)
            }

            else -> {
                // requireContext throws if the fragment is detached. When hideOnInit is null the
                // component is treated as visible on init.
                val newView = MultimediaComponent(
                    context = dialogFragment.requireContext(),
                    viewGroup = dialogFragment.binding.parentLinearLayout,
                    layoutID = (layout as FormNomenclatureStandardization.Layouts.Multimedia).id,
                    viewModel = dialogFragment.viewModel,
                    isHiddenOnInit = ((layout as FormNomenclatureStandardization.Layouts.Multimedia).properties.hideOnInit
                        ?: false
                            ),
                    type = ((layout as FormNomenclatureStandardization.Layouts.Multimedia).typeName)
                )
                newView.setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.Multimedia).title,
                    layout.properties.required
                )
                newView.setAttributes(
                    layout.properties
                )
                // A component that starts hidden is recorded in viewModel.hiddenLayoutsList.
                if (!newView.checkComponentVisibility()) {
                    dialogFragment.viewModel.hiddenLayoutsList += 1
                }
                viewComponentList.add(
                    LayoutIDAndViewComponent(
                        layout.id, newView, dialogFragment.viewModel.languageValue
                    )
                )
                // Block rules are registered only when the component is first built, never on
                // reattach.
                dialogFragment.viewModel.addBlockRuleState(
                    (layout as FormNomenclatureStandardization.Layouts.Multimedia).blockRules
                )
            }
        }
    }
}
