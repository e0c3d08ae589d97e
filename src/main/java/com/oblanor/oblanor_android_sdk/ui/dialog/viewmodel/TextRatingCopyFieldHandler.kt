/*
 * Appends one posted entry for a text rating field, pairing the field's label and type with the
 * component's text rating.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Data
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

private class TextRatingCopyFieldHandler(
    private val data: Data,
    private val viewModel: MainFormDialogViewModel
) : Function1<ViewComponentModel, Unit> {

    override fun invoke(viewComponentFeedback: ViewComponentModel) {
        // Null values become empty strings, and every invocation appends a new entry even when the
        // same field is handled twice.
        val model = DataModel(
            data.label.orEmpty(),
            data.type.orEmpty(),
            viewComponentFeedback.textRating.orEmpty()
        )
        viewModel.dataModelList.add(model)
    }
}
