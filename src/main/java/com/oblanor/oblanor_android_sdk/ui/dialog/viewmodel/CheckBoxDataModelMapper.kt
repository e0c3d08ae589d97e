package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Data
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

/**
 * [CheckBoxDataModelMapper] adds a [DataModel] for a checkbox option to the view model's list.
 * Its value is true when the option is selected and an empty string otherwise.
 */
private class CheckBoxDataModelMapper(
    private val checkBoxNumber: Int,
    private val data: Data,
    private val viewModel: MainFormDialogViewModel,
) :
    (ViewComponentModel) -> Unit {

    override fun invoke(viewComponentFeedback: ViewComponentModel) {
        val indexesList = viewComponentFeedback.indexesList
        // Selected indexes are held as strings, so the number is compared as text. A null list
        // yields null and falls into the else branch, the same as an unselected box.
        when (indexesList?.contains(checkBoxNumber.toString())) {
            true -> {
                viewModel.dataModelList.add(DataModel(data.label ?: "", data.type ?: "", true))
            }
            else -> {
                viewModel.dataModelList.add(DataModel(data.label ?: "", data.type ?: "", ""))
            }
        }

    }

}
