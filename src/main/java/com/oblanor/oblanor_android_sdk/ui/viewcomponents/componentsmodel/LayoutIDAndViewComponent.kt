package com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel

import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent

/**
 * A component placed on a form page, with the id of the layout block it was built from and the
 * language it was built in (currentLanguage, updated when the component is rebuilt in another).
 */
data class LayoutIDAndViewComponent(
    val layoutID: String,
    val viewComponent: ViewComponent,
    val languageCode: String? = null
) {
    var currentLanguage: String? = languageCode
}
