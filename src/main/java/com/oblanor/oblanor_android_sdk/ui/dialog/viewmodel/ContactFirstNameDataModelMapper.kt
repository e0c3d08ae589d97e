/*
 * Appends one entry to the view model's shared dataModelList on each invocation, so calling it
 * twice adds two entries; label and type come from the Data, and a null label or type becomes an
 * empty string.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Data
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

/**
 * [ContactFirstNameDataModelMapper] maps the first name of the view component's contact data
 * to a [DataModel].
 */
private class ContactFirstNameDataModelMapper(
    private val data: Data,
    private val viewModel: MainFormDialogViewModel
) : (ViewComponentModel) -> Unit {

    override fun invoke(viewComponentFeedback: ViewComponentModel) {
        // A missing contactData or first name still adds an entry, with an empty value.
        val firstName = viewComponentFeedback.contactData?.firstName ?: ""
        viewModel.dataModelList.add(
            DataModel(
                label = data.label ?: "",
                type = data.type ?: "",
                value = firstName
            )
        )
    }
}
