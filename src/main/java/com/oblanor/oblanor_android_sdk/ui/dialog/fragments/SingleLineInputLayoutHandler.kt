/*
 * Builds or refreshes a single-line text input in a dynamic form for one layout entry. If called
 * with the existing flag set, the given component gets the fragment theme, title, tooltip and
 * attributes again, and its root view is added to the dialog's parent layout. Otherwise a new
 * component is built from the layout model and set up the same way. It is counted as hidden when
 * it starts invisible, added to the shared component list with the current language, and its block
 * rules are given to the view model.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.SingleLineInputComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

/**
 * The layout must be a SingleLineInput entry. Unlike the radio-button handler, no position index
 * is passed to the component.
 */
internal class SingleLineInputLayoutHandler(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val fragment: MainFormDialogFragment,
) : Function3<
        Boolean, // isExisting flag
        Boolean, // not used in this handler
        ViewComponent?,
        Unit
        > {
    override fun invoke(
        isExisting: Boolean,
        isBusinessOnly: Boolean, // Not used in this handler
        component: ViewComponent?,
    ) {
        if (isExisting) {
            // These casts throw if the component is null or not a SingleLineInputComponent, or if
            // the layout is of another type.
            val radioButtonsComp = component as SingleLineInputComponent
            radioButtonsComp.setTheme(fragment.theme)
            with(radioButtonsComp) {
                val layoutModel = layout as FormNomenclatureStandardization.Layouts.SingleLineInput
                setTitle(
                    layoutModel.title,
                    layoutModel.properties.required
                )
                initTooltipLogic(layoutModel.tooltip)
                // In both branches the business-only setting comes from the layout properties and
                // defaults to false when it is absent.
                setAttributes(
                    layoutModel.properties,
                    fragment.viewModel.formParameters?.text?.errors,
                    layoutModel.properties.businessOnly ?: false
                )
            }
            binding.parentLinearLayout.addView(radioButtonsComp.binding.root)
        } else {
            // Create new component and set it up
            val layoutModel = (layout as FormNomenclatureStandardization.Layouts.SingleLineInput)
            val layoutId = layoutModel.id
            SingleLineInputComponent(
                fragment.requireContext(),
                fragment.binding.parentLinearLayout,
                layoutId,
                fragment.viewModel,
                layoutModel.properties.hideOnInit ?: false,
                layoutModel.typeName
            ).apply {
                setTheme(fragment.theme)
                setTitle(
                    layoutModel.title,
                    layoutModel.properties.required
                )
                initTooltipLogic(layoutModel.tooltip)
                setAttributes(
                    layoutModel.properties,
                    fragment.viewModel.formParameters?.text?.errors,
                    layoutModel.properties.businessOnly ?: false
                )
                // Each new component that is hidden after setup increments the view model's
                // hiddenLayoutsList once.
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
