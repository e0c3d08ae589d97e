/*
 * Builds or re-attaches a star-rating question of the form dialog, as a function object taking
 * (isExisting, withErrors, component). With isExisting false it creates a StarRatingComponent with
 * the given index and sets its title, theme, tooltip and attributes. It then stores the component
 * with its layout id and language in viewComponentList, adds one to hiddenLayoutsList if it starts
 * hidden, and registers the block rules. With isExisting true the passed component is configured
 * again and its root is added to parentLinearLayout.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.starrating.StarRatingComponent

internal class StarsRatingInvoker(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: Layouts,
    private val dialogFragment: MainFormDialogFragment,
    private val index: Int,
) : (Boolean, Boolean, ViewComponent?) -> Unit {

    override fun invoke(isExisting: Boolean, withErrors: Boolean, component: ViewComponent?) {
        // With isExisting true, component must be a StarRatingComponent; a null or other type
        // makes the cast throw.
        if (isExisting) {
            (component as StarRatingComponent).apply {
                val ratingProperties = (layout as Layouts.StarsRating)

                setTitle(ratingProperties.title, ratingProperties.properties.required)
                setTheme(dialogFragment.theme)
                initTooltipLogic(ratingProperties.tooltip)
                // Only this path forwards the caller's withErrors to setAttributes; the creation
                // path passes true instead.
                setAttributes(ratingProperties.properties,
                    dialogFragment.viewModel.formParameters?.text?.errors,
                    withErrors)

                // The qualified label selects the dialog binding, since plain binding inside apply
                // resolves to the component's own binding.
                this@StarsRatingInvoker.binding.parentLinearLayout.addView(this.binding.root)
            }
        } else {
            viewComponentList.add(
                LayoutIDAndViewComponent(
                    layoutID = (layout as Layouts.StarsRating).id,
                    viewComponent = StarRatingComponent(
                        context = dialogFragment.requireContext(),
                        viewGroup = dialogFragment.binding.parentLinearLayout,
                        layoutID = (layout as Layouts.StarsRating).id,
                        viewModel = dialogFragment.viewModel,
                        isHiddenOnInit = layout.properties.hideOnInit ?: false,
                        type = (layout).typeName,
                        index = index
                    ).apply {
                        val ratingProperties = (layout as Layouts.StarsRating)

                        setTitle(ratingProperties.title, ratingProperties.properties.required)
                        setTheme(dialogFragment.theme)
                        initTooltipLogic(ratingProperties.tooltip)
                        setAttributes(ratingProperties.properties, dialogFragment.viewModel.formParameters?.text?.errors, true)

                        // count components that start out hidden
                        if (!this.checkComponentVisibility()) dialogFragment.viewModel.hiddenLayoutsList++
                    },
                    languageCode = dialogFragment.viewModel.languageValue
                )
            )
            // Block rules are registered only when the component is first created, so repeated
            // re-attach calls add no new rule state.
            dialogFragment.viewModel.addBlockRuleState(blockRules = (layout as Layouts.StarsRating).blockRules)
        }
    }

}
