/*
 * Adds a thumbs question to the form dialog. It either re-attaches a component passed in or builds
 * a new one, chosen by the first flag of its (Boolean, Boolean, ViewComponent?) -> Unit invoke.
 * Both paths set the theme, the title with the layout's required flag and the tooltip, and then
 * the properties with the form's error texts. Re-attaching only configures the component and adds
 * its root view to parentLinearLayout. Building also counts the component as hidden when it is not
 * visible, registers it in viewComponentList with its id and language value, and records its block
 * rules.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ThumbsComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent


internal class CreateThumbsLayoutLogic(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val dialogFragment: MainFormDialogFragment,
    private val index: Int
) : (Boolean, Boolean, ViewComponent?) -> Unit {
    override fun invoke(
        isForRepresentation: Boolean,
        isHiddenLayout: Boolean,
        thumbsUpDownComponentBase: ViewComponent?
    ) {
        if (isForRepresentation) {
            // Throws if the passed component is null or is not a ThumbsComponent.
            val component = thumbsUpDownComponentBase as ThumbsComponent

            component.setTheme(dialogFragment.theme)
            // Throws unless layout is a Thumbs layout; the smart cast lets layout.properties on
            // the next line compile.
            component.setTitle(
                (layout as FormNomenclatureStandardization.Layouts.Thumbs).title,
                layout.properties.required
            )
            component.initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.Thumbs).tooltip)
            component.setAttributes(
                (layout as FormNomenclatureStandardization.Layouts.Thumbs).properties,
                dialogFragment.viewModel.formParameters?.text?.errors
            )
            binding.parentLinearLayout.addView(component.binding.root)
        } else {
            // A missing hideOnInit is treated as false when building.
            val component = ThumbsComponent(
                context = dialogFragment.requireContext(),
                viewGroup = dialogFragment.binding.parentLinearLayout,
                layoutID = (layout as FormNomenclatureStandardization.Layouts.Thumbs).id,
                viewModel = dialogFragment.viewModel,
                isHiddenOnInit = layout.properties.hideOnInit ?: false,
                type = layout.typeName,
                index = index
            )
            component.setTheme(dialogFragment.theme)
            component.setTitle(
                (layout as FormNomenclatureStandardization.Layouts.Thumbs).title,
                layout.properties.required
            )
            component.initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.Thumbs).tooltip)
            component.setAttributes(
                (layout as FormNomenclatureStandardization.Layouts.Thumbs).properties,
                dialogFragment.viewModel.formParameters?.text?.errors
            )

            if (!component.checkComponentVisibility()) {
                dialogFragment.viewModel.hiddenLayoutsList++
            }

            viewComponentList.add(
                LayoutIDAndViewComponent(
                    (layout as FormNomenclatureStandardization.Layouts.Thumbs).id,
                    component,
                    dialogFragment.viewModel.languageValue
                )
            )
            // Block rules are recorded only when building, so a re-attached component adds none to
            // the view model.
            dialogFragment.viewModel.addBlockRuleState(layout.blockRules)

        }
    }
}
