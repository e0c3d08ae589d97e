/*
 * Defines the contract each form component implements as a ConstraintLayout: layoutID and type,
 * visibility and attachment flags, error permission, a reset hook, and getData delivering results
 * through a callback.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

abstract class ViewComponent constructor(context: Context): ConstraintLayout(context) {
    abstract val layoutID: String
    abstract val type: String
    abstract var isComponentAttachedToPage: Boolean
    abstract var isComponentVisible: Boolean
    abstract fun checkComponentVisibility(): Boolean
    abstract fun resetView()
    abstract var canComponentShowErrors: Boolean
    abstract fun getData(data: (ViewComponentModel) -> Unit)

}
