/*
 * Appends one posted entry for a contact name field, recording either the first name or the last
 * name from the component's contact data.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Data
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

private class ContactNameFieldHandler(
    private val data: Data,
    private val viewModel: MainFormDialogViewModel
) : Function1<ViewComponentModel, Unit> {

    override fun invoke(viewComponentFeedback: ViewComponentModel) {
        // A type of exactly "name" records the first name; every other type, null included,
        // records the last name, so a type such as "Name" falls to the last-name branch.
        if (data.type == "name") {
            val model = DataModel(
                data.label.orEmpty(),
                data.type,
                viewComponentFeedback.contactData?.name.orEmpty()
            )
            viewModel.dataModelList.add(model)
        } else {
            val model = DataModel(
                data.label.orEmpty(),
                data.type.orEmpty(),
                viewComponentFeedback.contactData?.lastName.orEmpty()
            )
            viewModel.dataModelList.add(model)
        }
    }
}
