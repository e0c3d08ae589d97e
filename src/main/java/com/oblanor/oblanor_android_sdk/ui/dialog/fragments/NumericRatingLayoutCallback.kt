/*
 * Serves as the callback that shows one numeric rating layout of the form. When isBound is true,
 * it configures the component passed in and appends that component's root to the parent linear
 * layout held by this callback. When isBound is false, it creates a component, configures it and
 * records it in the shared list, together with the layout id and current language. It then bumps
 * the hidden count if needed and registers the layout's block rules.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.numericrating.NumericRatingComponent

/**
 * Either sets up an existing numeric rating component and adds it to the form,
 * or creates a new one and registers it in the component list.
 */
internal class NumericRatingLayoutCallback(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val fragment: MainFormDialogFragment,
    private val index: Int
): ((Boolean, Boolean, ViewComponent?) -> Unit) {
    /**
     * A layout that is not the NumericRating variant, or a component of another type on the bound
     * path, fails its cast with ClassCastException.
     */
    override fun invoke(isBound: Boolean, isRendered: Boolean, viewComponent: ViewComponent?) {
        if (isBound) {
            (viewComponent as NumericRatingComponent).apply {
                setTheme(fragment.theme)
                setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.NumericRating).title,
                    (layout as FormNomenclatureStandardization.Layouts.NumericRating).properties.required
                )
                initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.NumericRating).tooltip)
                // Forwards isRendered from the caller, while creation always passes true; the
                // error texts are null whenever formParameters or text is null.
                setAttributes(
                    (layout as FormNomenclatureStandardization.Layouts.NumericRating).properties,
                    fragment.viewModel.formParameters?.text?.errors,
                    isRendered
                )
                // The qualified this@ label selects the callback's fragment binding, because
                // inside apply the bare binding resolves against the component receiver first.
                this@NumericRatingLayoutCallback.binding.parentLinearLayout.addView(binding.root)
            }
        } else {
            // Configuration happens inside also, so the component is complete before it is wrapped
            // and appended; hideOnInit == true makes a null flag mean not hidden.
            viewComponentList.add(
                LayoutIDAndViewComponent(
                    (layout as FormNomenclatureStandardization.Layouts.NumericRating).id, NumericRatingComponent(
                        fragment.requireContext(),
                        fragment.binding.parentLinearLayout,
                        (layout as FormNomenclatureStandardization.Layouts.NumericRating).id,
                        fragment.viewModel,
                        (layout as FormNomenclatureStandardization.Layouts.NumericRating).properties.hideOnInit == true,
                        (layout as FormNomenclatureStandardization.Layouts.NumericRating).typeName,
                        index
                    ).also {
                        it.setTheme(fragment.theme)
                        it.setTitle(
                            (layout as FormNomenclatureStandardization.Layouts.NumericRating).title,
                            (layout as FormNomenclatureStandardization.Layouts.NumericRating).properties.required
                        )
                        it.initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.NumericRating).tooltip)
                        it.setAttributes(
                            (layout as FormNomenclatureStandardization.Layouts.NumericRating).properties,
                            fragment.viewModel.formParameters?.text?.errors,
                            true
                        )
                        // Checked once after configuration; each component that reports itself not
                        // visible raises hiddenLayoutsList by one, so two such components add 2.
                        if (!it.checkComponentVisibility()) {
                            fragment.viewModel.hiddenLayoutsList++
                        }
                    },
                    fragment.viewModel.languageValue
                )
            )
            // Registered only after the entry is added and only on creation, so repeated bound
            // calls leave the rule state untouched.
            fragment.viewModel.addBlockRuleState((layout as FormNomenclatureStandardization.Layouts.NumericRating).blockRules)
        }
    }

}
