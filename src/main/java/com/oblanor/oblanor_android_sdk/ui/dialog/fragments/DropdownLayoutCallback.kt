/*
 * Serves as the callback that shows one dropdown layout of the form, driven by an isBound flag and
 * an optional component. A bound call configures the given component and appends its root to the
 * parent linear layout. An unbound call creates, configures and stores a new component, counts it
 * if hidden and hands the layout's block rules to the view model.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.DropdownComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

/**
 * Either sets up an existing dropdown component and adds it to the form,
 * or creates a new one and registers it in the component list.
 */
internal class DropdownLayoutCallback(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val fragment: MainFormDialogFragment,
    private val index: Int
): ((Boolean, Boolean, ViewComponent?) -> Unit) {
    override fun invoke(isBound: Boolean, isRendered: Boolean, viewComponent: ViewComponent?) {
        if (isBound) {
            (viewComponent as DropdownComponent).apply {
                // After this first as-cast the compiler smart-casts the private val layout, so
                // layout.properties and layout.tooltip need no cast; any layout other than the
                // Dropdown variant throws ClassCastException here.
                setTitle((layout as FormNomenclatureStandardization.Layouts.Dropdown).title,
                    layout.properties.required
                )
                setTheme(fragment.theme)
                initTooltipLogic(layout.tooltip)
                // formParameters?.text?.errors gives null when formParameters or text is null, and
                // that null is passed on unchanged.
                setAttributes((layout as FormNomenclatureStandardization.Layouts.Dropdown).properties,
                    fragment.viewModel.formParameters?.text?.errors)
                // The this@ label reaches the callback's fragment binding, since the bare name
                // binding inside apply resolves against the component first.
                this@DropdownLayoutCallback.binding.parentLinearLayout.addView(binding.root)
            }
        } else {
            // The component is built with hideOnInit == true (null counts as false), configured in
            // also, then wrapped with its id and the current languageValue before being appended.
            viewComponentList.add(
                LayoutIDAndViewComponent(
                    (layout as FormNomenclatureStandardization.Layouts.Dropdown).id, DropdownComponent(
                        fragment.requireContext(),
                        fragment.binding.parentLinearLayout,
                        (layout as FormNomenclatureStandardization.Layouts.Dropdown).id,
                        fragment.viewModel,
                        (layout as FormNomenclatureStandardization.Layouts.Dropdown).properties.hideOnInit == true,
                        (layout as FormNomenclatureStandardization.Layouts.Dropdown).typeName,
                        index
                    ).also {
                        it.setTitle(
                            (layout as FormNomenclatureStandardization.Layouts.Dropdown).title,
                            layout.properties.required
                        )
                        it.setTheme(fragment.theme)
                        it.initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.Dropdown).tooltip)
                        it.setAttributes(
                            (layout as FormNomenclatureStandardization.Layouts.Dropdown).properties,
                            fragment.viewModel.formParameters?.text?.errors
                        )
                        // Each new component whose visibility check returns false adds one to
                        // hiddenLayoutsList.
                        if (!it.checkComponentVisibility()) {
                            fragment.viewModel.hiddenLayoutsList++
                        }
                    },
                    fragment.viewModel.languageValue
                )
            )
            // Runs only on the creating path, so a later bound call does not register these block
            // rules a second time.
            fragment.viewModel.addBlockRuleState((layout as FormNomenclatureStandardization.Layouts.Dropdown).blockRules)
        }
    }

}
