/*
 * Appends one posted entry for a screenshot field. The image is sent as a Base64 string only when
 * the user chose to send it.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.core.ex.convertToBase64
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Data
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

private class ScreenShotFieldHandler(
    private val data: Data,
    private val viewModel: MainFormDialogViewModel
) : Function1<ViewComponentModel, Unit> {

    override fun invoke(viewComponentFeedback: ViewComponentModel) {
        val screenShotData = viewComponentFeedback.screenShotData
        // The type is always "mobile_image" whatever the data's type is. The value is empty when
        // there is no screenshot data, when sending is declined, or when no image exists.
        val model = DataModel(
            data.label.orEmpty(),
            "mobile_image",
            if (screenShotData != null && screenShotData.doSendScreenShot)
                screenShotData.screenShot?.convertToBase64() ?: ""
            else ""
        )
        viewModel.dataModelList.add(model)
    }
}
