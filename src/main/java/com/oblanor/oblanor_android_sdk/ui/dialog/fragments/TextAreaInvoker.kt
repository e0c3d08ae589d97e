/*
 * Builds or re-attaches a TextAreaComponent for a Layouts.TextArea entry of the form dialog, as a
 * function object taking (isExisting, withErrors, component). With isExisting false it creates the
 * component and applies the title with its required flag, the theme, the tooltip, and the text
 * error messages from the view model's formParameters. It then stores the component with its
 * layout id and language in viewComponentList, counts it if it is hidden at start, and registers
 * block rules. With isExisting true it reapplies the same settings to the passed component and
 * adds its root to parentLinearLayout. withErrors is not read.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.TextAreaComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

internal class TextAreaInvoker(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: Layouts,
    private val dialogFragment: MainFormDialogFragment
) : (Boolean, Boolean, ViewComponent?) -> Unit {

    override fun invoke(isExisting: Boolean, withErrors: Boolean, component: ViewComponent?) {
        if (isExisting) {
            (component as TextAreaComponent).apply {
                val textBox = (layout as Layouts.TextArea)

                setTitle(textBox.title, textBox.properties.required)
                setTheme(dialogFragment.theme)
                initTooltipLogic(textBox.tooltip)
                // If formParameters or its text is null, the safe calls hand setAttributes a null
                // error set.
                setAttributes(textBox.properties, dialogFragment.viewModel.formParameters?.text?.errors)

                this@TextAreaInvoker.binding.parentLinearLayout.addView(this.binding.root)
            }
        } else {
            // A null hideOnInit is treated as false. The hidden counter below rises only when
            // checkComponentVisibility reports the new component as not visible.
            viewComponentList.add(
                LayoutIDAndViewComponent(
                    layoutID = (layout as Layouts.TextArea).id,
                    viewComponent = TextAreaComponent(
                        context = dialogFragment.requireContext(),
                        viewGroup = dialogFragment.binding.parentLinearLayout,
                        layoutID = (layout as Layouts.TextArea).id,
                        viewModel = dialogFragment.viewModel,
                        isHiddenOnInit = layout.properties.hideOnInit ?: false,
                        type = (layout).typeName,
                    ).apply {
                        val textBox = (layout as Layouts.TextArea)

                        setTitle(textBox.title, textBox.properties.required)
                        setTheme(dialogFragment.theme)
                        initTooltipLogic(textBox.tooltip)
                        setAttributes(textBox.properties, dialogFragment.viewModel.formParameters?.text?.errors)

                        // count components that start out hidden
                        if (!this.checkComponentVisibility()) dialogFragment.viewModel.hiddenLayoutsList++
                    },
                    languageCode = dialogFragment.viewModel.languageValue
                )
            )
            dialogFragment.viewModel.addBlockRuleState(blockRules = (layout as Layouts.TextArea).blockRules)
        }
    }

}
