/*
 * Applies one net promoter score layout to the dialog form, either refreshing a component that
 * already exists or building a new one. The fragment calls it with a rendered flag, an updated
 * flag and the existing component. The rendered branch re-themes that component and re-adds its
 * root view to the parent layout. The new branch instead records the component in the shared
 * viewComponentList, adds to the view model's hidden count and registers its block rules.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.npscomponent.NetPromoterScoreComponent

internal class NetPromoterScoreLayoutCallback(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: Layouts,
    private val fragment: MainFormDialogFragment,
    private val index: Int
) : (Boolean, Boolean, ViewComponent?) -> Unit {
    override fun invoke(isRenderedComponent: Boolean, isUpdatedComponent: Boolean, vcView: ViewComponent?) {
        // The casts throw if vcView is null or not a NetPromoterScoreComponent, or if layout is
        // another Layouts subtype; after them, smart casts expose the score component and layout
        // members.
        if (isRenderedComponent) {
            //component was already rendered before
            vcView as NetPromoterScoreComponent
            // Unlike the category callback, this rendered branch reapplies fragment.theme before
            // the title, tooltip and attributes are set again.
            vcView.setTheme(fragment.theme)
            layout as Layouts.NetPromoterScore
            vcView.setTitle(layout.title, layout.properties.required)
            vcView.initTooltipLogic(layout.tooltip)
            // The caller's isUpdatedComponent flag is passed through here, whereas a newly built
            // component always receives true.
            vcView.setAttributes(layout.properties, fragment.viewModel.formParameters?.text?.errors, isUpdatedComponent)
            binding.parentLinearLayout.addView(vcView.binding.root)
        } else {
            //component is not rendered yet
            layout as Layouts.NetPromoterScore
            val newComponent = NetPromoterScoreComponent(
                fragment.requireContext(),
                fragment.binding.parentLinearLayout,
                layout.id,
                fragment.viewModel,
                layout.properties.hideOnInit ?: false,
                layout.typeName,
                index
            )
            newComponent.setTheme(fragment.theme)

            newComponent.setTitle(layout.title, layout.properties.required)
            newComponent.initTooltipLogic(layout.tooltip)
            newComponent.setAttributes(layout.properties, fragment.viewModel.formParameters?.text?.errors, true) //add properties and text data to view
            // Only newly built components are counted, so the rendered branch leaves
            // hiddenLayoutsList unchanged.
            if (!newComponent.checkComponentVisibility()) fragment.viewModel.hiddenLayoutsList++ //count hidden layouts
            viewComponentList.add(
                LayoutIDAndViewComponent(
                    layout.id,
                    newComponent,
                    fragment.viewModel.languageValue
                )
            )
            // Block rules are registered once per created component, after it has been appended to
            // viewComponentList.
            fragment.viewModel.addBlockRuleState(layout.blockRules)
        }
    }
}
