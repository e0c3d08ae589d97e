/*
 * Appends one posted entry for a numeric rating field, pairing the field's label and type with the
 * component's rating value.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Data
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

private class NumericRatingFieldHandler(
    private val data: Data,
    private val viewModel: MainFormDialogViewModel
) : Function1<ViewComponentModel, Unit> {

    override fun invoke(viewComponentFeedback: ViewComponentModel) {
        // An unanswered rating posts an empty string rather than being skipped, so the entry is
        // always appended.
        val model = DataModel(
            data.label.orEmpty(),
            data.type.orEmpty(),
            viewComponentFeedback.numericOrIndexRating.orEmpty()
        )
        viewModel.dataModelList.add(model)

    }
}
