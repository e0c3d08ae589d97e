/*
 * Builds or re-attaches the contact block of the form dialog, as a function object taking
 * (isExisting, withErrors, component). With isExisting false it creates a ContactComponent and
 * sets its title, theme, tooltip and contact attributes. It then stores the component with its
 * layout id and language in the shared viewComponentList, adds one to the view model's
 * hidden-layout count if it starts hidden, and registers the layout's block rules. With isExisting
 * true the caller passes that component back; it is configured again and its root is added to
 * parentLinearLayout. The withErrors flag is not read.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ContactComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

internal class ContactInvoker(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: Layouts,
    private val dialogFragment: MainFormDialogFragment
) : (Boolean, Boolean, ViewComponent?) -> Unit {

    /**
     * Both branches cast layout to Layouts.Contact, so a layout of another subtype throws
     * ClassCastException. With isExisting true, a null component or one that is not a
     * ContactComponent also makes the cast throw.
     */
    override fun invoke(isExisting: Boolean, withErrors: Boolean, component: ViewComponent?) {
        if (isExisting) {
            (component as ContactComponent).apply {
                val contactProperties = (layout as Layouts.Contact)

                setTitle(contactProperties.title, contactProperties.properties.required)
                setTheme(dialogFragment.theme)
                initTooltipLogic(contactProperties.tooltip)
                // A null businessOnly is treated as false.
                setAttributes(
                    contactProperties.properties.contactElements,
                    dialogFragment.viewModel.formParameters?.text?.errors,
                    contactProperties.properties.businessOnly ?: false
                )

                // Inside apply, plain binding resolves to the component's own binding, so the
                // label selects the dialog binding that receives the root view.
                this@ContactInvoker.binding.parentLinearLayout.addView(this.binding.root)
            }
        } else {
            // No addView is called in this branch. The hidden count and the block rules are
            // touched only here, so a later re-attach does not count this layout twice.
            viewComponentList.add(
                LayoutIDAndViewComponent(
                    layoutID = (layout as Layouts.Contact).id,
                    viewComponent = ContactComponent(
                        context = dialogFragment.requireContext(),
                        viewGroup = dialogFragment.binding.parentLinearLayout,
                        layoutID = (layout as Layouts.Contact).id,
                        viewModel = dialogFragment.viewModel,
                        isHiddenOnInit = layout.properties.hideOnInit ?: false,
                        type = (layout).typeName,
                    ).apply {
                        val contactProperties = (layout as Layouts.Contact)

                        setTitle(contactProperties.title, contactProperties.properties.required)
                        setTheme(dialogFragment.theme)
                        initTooltipLogic(contactProperties.tooltip)
                        setAttributes(contactProperties.properties.contactElements, dialogFragment.viewModel.formParameters?.text?.errors, contactProperties.properties.businessOnly ?: false)

                        // count components that start out hidden
                        if (!this.checkComponentVisibility()) dialogFragment.viewModel.hiddenLayoutsList++
                    },
                    languageCode = dialogFragment.viewModel.languageValue
                )
            )
            dialogFragment.viewModel.addBlockRuleState(blockRules = (layout as Layouts.Contact).blockRules)
        }
    }
}
