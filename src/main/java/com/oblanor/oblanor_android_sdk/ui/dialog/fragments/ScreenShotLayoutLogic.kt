/*
 * Builds or reattaches the screenshot row of the form dialog, using the default and selected
 * screenshots held by the view model. An existing ScreenShotComponent is added back to the parent
 * layout first. It then receives the selected screenshot, theme, title, tooltip and attributes. A
 * new component is created with the fragment itself and set up the same way. It also starts a
 * coroutine in the fragment's lifecycleScope that runs ScreenShotStateObserver for it. Only the
 * creation branch counts hidden state, appends to viewComponentList and registers block rules, and
 * isChecked is never read.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import androidx.lifecycle.lifecycleScope
import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.screenshot.ScreenShotComponent
import kotlinx.coroutines.launch

/**
 * The constructor order differs from the other layout logic classes: dialogFragment comes before
 * viewComponentList and layout.
 */
internal class ScreenShotLayoutLogic(
    private val binding: MainFormDialogFragmentBinding,
    private val dialogFragment: MainFormDialogFragment,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
) : (Boolean, Boolean, ViewComponent?) -> Unit {
    override fun invoke(hasComponent: Boolean, isChecked: Boolean, component: ViewComponent?) {
        when (hasComponent) {
            true -> {
                // Throws ClassCastException if component is null or not a ScreenShotComponent.
                val existingView = component as ScreenShotComponent
                // The root view is attached before it is configured, the reverse of the checkbox,
                // link and multimedia reattach paths.
                binding.parentLinearLayout.addView(existingView.binding.root)
                // The view model's selectedScreenShot is pushed here and pushed again through
                // setAttributes below.
                existingView.setSelectedScreenShot(dialogFragment.viewModel.selectedScreenShot)
                existingView.setTheme(dialogFragment.theme)
                existingView.setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.ScreenShot).title,
                    layout.properties.required
                )
                existingView.initTooltipLogic(layout.tooltip)
                // Passes both screenshots, the layout properties, and the optional error and
                // checkbox-label texts. Either text is null when formParameters or its text is
                // null.
                existingView.setAttributes(
                    dialogFragment.viewModel.defaultScreenShot,
                    dialogFragment.viewModel.selectedScreenShot,
                    layout.properties,
                    dialogFragment.viewModel.formParameters?.text?.errors,
                    dialogFragment.viewModel.formParameters?.text?.screenshotCheckboxLabel
                )

            }

            else -> {
                // The component receives the fragment as well as its context. requireContext
                // throws if the fragment is detached, and a null hideOnInit is treated as false.
                val newView = ScreenShotComponent(
                    context = dialogFragment.requireContext(),
                    viewGroup = dialogFragment.binding.parentLinearLayout,
                    fragment = dialogFragment,
                    layoutID = (layout as FormNomenclatureStandardization.Layouts.ScreenShot).id,
                    viewModel = dialogFragment.viewModel,
                    isHiddenOnInit = ((layout as FormNomenclatureStandardization.Layouts.ScreenShot).properties.hideOnInit
                        ?: false),
                    type = ((layout as FormNomenclatureStandardization.Layouts.ScreenShot).typeName)
                )
                newView.setTheme(dialogFragment.theme)
                newView.setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.ScreenShot).title,
                    layout.properties.required
                )
                newView.initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.ScreenShot).tooltip)
                newView.setAttributes(
                    dialogFragment.viewModel.defaultScreenShot,
                    dialogFragment.viewModel.selectedScreenShot,
                    layout.properties,
                    dialogFragment.viewModel.formParameters?.text?.errors,
                    dialogFragment.viewModel.formParameters?.text?.screenshotCheckboxLabel
                )
                // The observer runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed. Only new components get one, so the reattach
                // path does not start a second observer for the same view.
                dialogFragment.lifecycleScope.launch {
                    ScreenShotStateObserver(newView, dialogFragment).observe()
                }
                // A screenshot row that starts hidden is recorded in viewModel.hiddenLayoutsList.
                if (!newView.checkComponentVisibility()) {
                    dialogFragment.viewModel.hiddenLayoutsList += 1
                }
                // The entry pairs the layout id with the new view and the view model's current
                // languageValue.
                viewComponentList.add(
                    LayoutIDAndViewComponent(
                        layout.id,
                        newView,
                        dialogFragment.viewModel.languageValue
                    )
                )
                // The layout's block rules are handed to the view model only here, on creation.
                dialogFragment.viewModel.addBlockRuleState(
                    (layout as FormNomenclatureStandardization.Layouts.ScreenShot).blockRules
                )
            }
        }
    }
}
