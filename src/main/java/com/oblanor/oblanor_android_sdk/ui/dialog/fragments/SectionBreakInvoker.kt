/*
 * Builds or re-attaches a section-break block of the form dialog, shown through a
 * PageStarterComponent, as a function object taking (isExisting, withErrors, component). With
 * isExisting false it creates the component and sets its title and attributes. It then appends the
 * component with its layout id and language to viewComponentList, counts it in hiddenLayoutsList
 * if it starts hidden, and registers its block rules. With isExisting true it reapplies the title
 * and attributes to the given component and adds that component's root to parentLinearLayout. It
 * sets no theme or tooltip, passes no required flag and ignores withErrors.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.PageStarterComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

internal class SectionBreakInvoker(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: Layouts,
    private val dialogFragment: MainFormDialogFragment
) : (Boolean, Boolean, ViewComponent?) -> Unit {

    override fun invoke(isExisting: Boolean, withErrors: Boolean, component: ViewComponent?) {
        if (isExisting) {
            (component as PageStarterComponent).apply {
                val sectionBreakProp = (layout as Layouts.SectionBreak)

                setTitle(sectionBreakProp.title)
                setAttributes(sectionBreakProp.properties)

                this@SectionBreakInvoker.binding.parentLinearLayout.addView(this.binding.root)
            }
        } else {
            // The cast in the layoutID argument is evaluated first and smart-casts the stable
            // layout val. Because of that, layout.properties below is read as SectionBreak
            // properties.
            viewComponentList.add(
                LayoutIDAndViewComponent(
                    layoutID = (layout as Layouts.SectionBreak).id,
                    viewComponent = PageStarterComponent(
                        context = dialogFragment.requireContext(),
                        viewGroup = dialogFragment.binding.parentLinearLayout,
                        layoutID = (layout as Layouts.SectionBreak).id,
                        viewModel = dialogFragment.viewModel,
                        isHiddenOnInit = layout.properties.hideOnInit ?: false,
                        type = (layout).typeName
                    ).apply {
                        val sectionBreakProp = (layout as Layouts.SectionBreak)

                        setTitle(sectionBreakProp.title)
                        setAttributes(sectionBreakProp.properties)

                        // count components that start out hidden
                        if (!this.checkComponentVisibility()) dialogFragment.viewModel.hiddenLayoutsList++
                    },
                    languageCode = dialogFragment.viewModel.languageValue
                )
            )
            dialogFragment.viewModel.addBlockRuleState(blockRules = (layout as Layouts.SectionBreak).blockRules)
        }
    }
}
