/*
 * Builds or refreshes a radio-button field in a dynamic form for one layout entry. The fragment
 * calls it as a three-argument function. If the flag says the component already exists, the given
 * component is themed, titled and given attributes again, then its root view is added to the
 * dialog's parent layout. Otherwise a new component is built from the layout model and set up the
 * same way. It is counted as hidden if it starts invisible, stored in the shared component list
 * and its block rules are given to the view model.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.RadioButtonComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

/**
 * The layout must be a CustomRadioButton entry, and index is passed only to newly created
 * components. viewComponentList belongs to the caller and gains one entry for each new component.
 */
internal class RadioButtonLayoutHandler(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val fragment: MainFormDialogFragment,
    private val index: Int,
) : Function3<
        Boolean,
        Boolean,
        ViewComponent?,
        Unit
        > {
    override fun invoke(
        isExisting: Boolean,
        isBusinessOnly: Boolean,
        component: ViewComponent?,
    ) {
        if (isExisting) {
            // These casts throw if the component is null or of another type, or if the layout is
            // not a CustomRadioButton.
            val radioButtonsComp = component as RadioButtonComponent
            radioButtonsComp.setTheme(fragment.theme)
            with(radioButtonsComp) {
                val layoutModel =
                    layout as FormNomenclatureStandardization.Layouts.CustomRadioButton
                setTitle(
                    layoutModel.title,
                    layoutModel.properties.required
                )
                initTooltipLogic(layoutModel.tooltip)
                setAttributes(
                    layoutModel.properties,
                    fragment.viewModel.formParameters?.text?.errors,
                    isBusinessOnly
                )
            }
            binding.parentLinearLayout.addView(radioButtonsComp.binding.root)
        } else {
            // Create new component and set it up
            val layoutModel =
                (layout as FormNomenclatureStandardization.Layouts.CustomRadioButton)
            val layoutId = layoutModel.id
            RadioButtonComponent(
                fragment.requireContext(),
                fragment.binding.parentLinearLayout,
                layoutId,
                fragment.viewModel,
                layoutModel.properties.hideOnInit ?: false,
                layoutModel.typeName,
                index
            ).apply {
                setTheme(fragment.theme)
                setTitle(
                    layoutModel.title,
                    layoutModel.properties.required
                )
                initTooltipLogic(layoutModel.tooltip)
                // The existing branch passes isBusinessOnly, but new components always get true
                // here.
                setAttributes(
                    layoutModel.properties,
                    fragment.viewModel.formParameters?.text?.errors,
                    true
                )
                // When a new component is not visible after setup, the view model's
                // hiddenLayoutsList is incremented once.
                if (!checkComponentVisibility()) {
                    with(fragment.viewModel) {
                        hiddenLayoutsList++
                    }
                }
            }.also {
                // The entry pairs the layout id and component with the view model's current
                // language value.
                viewComponentList.add(
                    LayoutIDAndViewComponent(
                        layoutId,
                        it,
                        fragment.viewModel.languageValue
                    )
                )
                fragment.viewModel.addBlockRuleState(layoutModel.blockRules)
            }
        }
    }
}
