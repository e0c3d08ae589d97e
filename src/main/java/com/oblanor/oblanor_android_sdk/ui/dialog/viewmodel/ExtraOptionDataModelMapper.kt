package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Data
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

/**
 * ExtraOptionDataModelMapper adds a [DataModel] for an extra option. For the first extra
 * option the value is boolean true when it is selected; for other extra options it is the
 * single input value when selected. Otherwise the value is an empty string.
 */
private class ExtraOptionDataModelMapper(
    private val extraOptionNumber: Int,
    private val data: Data,
    private val viewModel: MainFormDialogViewModel,
) : (ViewComponentModel) -> Unit {

    override fun invoke(viewComponentFeedback: ViewComponentModel) {

        // Missing label or type become empty strings, so DataModel never receives null for them.
        val label: String = data.label ?: ""
        val type: String = data.type ?: ""

        val nextExtraOptionNumber = extraOptionNumber
        // Option 1 records only a boolean flag. Any other number records the typed single input,
        // so it carries free text.
        when (nextExtraOptionNumber) {
            1 ->
                viewModel.dataModelList.add(
                    DataModel(
                        label,
                        type,
                        if (viewComponentFeedback.isOptionExtraSelected) true else ""
                    )
                )
            else -> {
                val value = if (viewComponentFeedback.isOptionExtraSelected) {
                    // A selected option with no input still yields an empty string, the same as an
                    // unselected one.
                    viewComponentFeedback.singleInput?.let { it } ?: ""
                } else ""
                viewModel.dataModelList.add(DataModel(label, type, value))
            }

        }
    }
}
