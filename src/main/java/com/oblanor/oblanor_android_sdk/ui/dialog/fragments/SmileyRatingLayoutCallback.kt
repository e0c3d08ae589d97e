/*
 * Serves as the callback that shows one smiley rating layout of the form. A true isBound means the
 * given component is themed, titled, given its tooltip and attributes, and then attached to the
 * parent linear layout. A false isBound means a new component is built, given the same setup, and
 * stored in the shared list. The hidden count is raised if the component is not visible, and the
 * layout's block rules go to the view model.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.SmileyRatingComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

/**
 * Either sets up an existing smiley rating component and adds it to the form,
 * or creates a new one and registers it in the component list.
 */
internal class SmileyRatingLayoutCallback(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val fragment: MainFormDialogFragment,
    private val index: Int
): ((Boolean, Boolean, ViewComponent?) -> Unit) {
    /**
     * Each cast of layout to SmileyRating, and of viewComponent on the bound path, throws if the
     * runtime type differs; a null viewComponent fails there too.
     */
    override fun invoke(isBound: Boolean, isRendered: Boolean, viewComponent: ViewComponent?) {
        if (isBound) {
            (viewComponent as SmileyRatingComponent).apply {
                setTheme(fragment.theme)
                setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.SmileyRating).title,
                    (layout as FormNomenclatureStandardization.Layouts.SmileyRating).properties.required
                )
                initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.SmileyRating).tooltip)
                // Passes the caller's isRendered flag on, unlike creation, which always passes
                // true; errors arrive as null when formParameters or text is null.
                setAttributes(
                    (layout as FormNomenclatureStandardization.Layouts.SmileyRating).properties,
                    fragment.viewModel.formParameters?.text?.errors,
                    isRendered
                )
                // The this@ label names the callback's fragment binding, because inside apply the
                // unqualified binding resolves to the component's own binding first.
                this@SmileyRatingLayoutCallback.binding.parentLinearLayout.addView(binding.root)
            }
        } else {
            // The new component gets the context, the parent layout, id, view model, hideOnInit ==
            // true (so null means false), typeName and index, and is configured before wrapping.
            viewComponentList.add(
                LayoutIDAndViewComponent(
                    (layout as FormNomenclatureStandardization.Layouts.SmileyRating).id, SmileyRatingComponent(
                        fragment.requireContext(),
                        fragment.binding.parentLinearLayout,
                        (layout as FormNomenclatureStandardization.Layouts.SmileyRating).id,
                        fragment.viewModel,
                        (layout as FormNomenclatureStandardization.Layouts.SmileyRating).properties.hideOnInit == true,
                        (layout as FormNomenclatureStandardization.Layouts.SmileyRating).typeName,
                        index
                    ).also {
                        it.setTheme(fragment.theme)
                        it.setTitle(
                            (layout as FormNomenclatureStandardization.Layouts.SmileyRating).title,
                            (layout as FormNomenclatureStandardization.Layouts.SmileyRating).properties.required
                        )
                        it.initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.SmileyRating).tooltip)
                        it.setAttributes(
                            (layout as FormNomenclatureStandardization.Layouts.SmileyRating).properties,
                            fragment.viewModel.formParameters?.text?.errors,
                            true
                        )
                        // A component that fails its visibility check raises hiddenLayoutsList by
                        // one, so four hidden components add 4.
                        if (!it.checkComponentVisibility()) {
                            fragment.viewModel.hiddenLayoutsList++
                        }
                    },
                    fragment.viewModel.languageValue
                )
            )
            // Happens only when a component is created, after its entry is stored, so bound calls
            // never register the rules twice.
            fragment.viewModel.addBlockRuleState((layout as FormNomenclatureStandardization.Layouts.SmileyRating).blockRules)
        }
    }

}
