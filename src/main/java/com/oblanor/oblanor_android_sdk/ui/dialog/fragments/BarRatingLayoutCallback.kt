/*
 * Serves as the callback that shows one bar rating layout of the form. It takes the flags isBound
 * and isRendered plus an optional component. With isBound set, it configures the component it
 * receives and attaches that component's root to the fragment's parent linear layout. Otherwise it
 * builds a new component, configures it, counts it when hidden, stores it in the shared list and
 * registers the layout's block rules.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.BarRatingComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

/**
 * Either sets up an existing bar rating component and adds it to the form,
 * or creates a new one and registers it in the component list.
 */
internal class BarRatingLayoutCallback(
    private val binding: MainFormDialogFragmentBinding,
    private val viewComponentList: MutableList<LayoutIDAndViewComponent>,
    private val layout: FormNomenclatureStandardization.Layouts,
    private val fragment: MainFormDialogFragment,
    private val index: Int
): ((Boolean, Boolean, ViewComponent?) -> Unit) {
    override fun invoke(isBound: Boolean, isRendered: Boolean, viewComponent: ViewComponent?) {
        if (isBound) {
            (viewComponent as BarRatingComponent).apply {
                setTheme(fragment.theme)
                setTitle(
                    (layout as FormNomenclatureStandardization.Layouts.BarRating).title,
                    (layout as FormNomenclatureStandardization.Layouts.BarRating).properties.required
                )
                initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.BarRating).tooltip)
                // Forwards the caller's isRendered flag, whereas the creating branch below always
                // passes true here.
                setAttributes(
                    (layout as FormNomenclatureStandardization.Layouts.BarRating).properties,
                    fragment.viewModel.formParameters?.text?.errors,
                    isRendered
                )

                // The this@ label picks the callback's fragment binding as the parent, while the
                // plain binding.root resolves against the apply receiver, the component; addView
                // appends that root after any existing children.
                this@BarRatingLayoutCallback.binding.parentLinearLayout.addView(binding.root)
            }
        } else {
            // The entry pairs the layout id, the component fully configured inside also, and the
            // view model's languageValue read at this moment; hideOnInit == true treats a null
            // flag as false.
            viewComponentList.add(
                LayoutIDAndViewComponent(
                    (layout as FormNomenclatureStandardization.Layouts.BarRating).id, BarRatingComponent(
                        fragment.requireContext(),
                        fragment.binding.parentLinearLayout,
                        (layout as FormNomenclatureStandardization.Layouts.BarRating).id,
                        fragment.viewModel,
                        (layout as FormNomenclatureStandardization.Layouts.BarRating).properties.hideOnInit == true,
                        (layout as FormNomenclatureStandardization.Layouts.BarRating).typeName,
                        index
                    ).also {
                        it.setTheme(fragment.theme)
                        it.setTitle(
                            (layout as FormNomenclatureStandardization.Layouts.BarRating).title,
                            (layout as FormNomenclatureStandardization.Layouts.BarRating).properties.required
                        )
                        it.initTooltipLogic((layout as FormNomenclatureStandardization.Layouts.BarRating).tooltip)
                        it.setAttributes(
                            (layout as FormNomenclatureStandardization.Layouts.BarRating).properties,
                            fragment.viewModel.formParameters?.text?.errors,
                            true
                        )
                        // Each new component whose visibility check returns false adds one to
                        // hiddenLayoutsList, so three hidden components raise it by 3.
                        if (!it.checkComponentVisibility()) {
                            fragment.viewModel.hiddenLayoutsList++
                        }
                    },
                    fragment.viewModel.languageValue
                )
            )
            // Block rules are added only when a component is created, after its entry is in the
            // list, so a bound call for the same layout never adds them again.
            fragment.viewModel.addBlockRuleState((layout as FormNomenclatureStandardization.Layouts.BarRating).blockRules)
        }
    }

}
