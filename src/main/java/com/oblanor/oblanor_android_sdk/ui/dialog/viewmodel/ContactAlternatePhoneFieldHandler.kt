/*
 * Appends one posted entry for an alternate-phone field, pairing the field's label and type with
 * the alternate phone from the component's contact data.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Data
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

private class ContactAlternatePhoneFieldHandler(
    private val data: Data,
    private val viewModel: MainFormDialogViewModel
) : Function1<ViewComponentModel, Unit> {
    override fun invoke(viewComponentFeedback: ViewComponentModel) {
        // Missing contact data or any null value becomes an empty string, so an entry is always
        // appended; calling this twice appends two entries.
        val model = DataModel(
            data.label.orEmpty(),
            data.type.orEmpty(),
            viewComponentFeedback.contactData?.alternatePhone.orEmpty()
        )
        viewModel.dataModelList.add(model)
    }
}
