package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.ui.stateprovider.VisibilityState

/**
 * [LayoutIdVisibilityMatcher] matches a [VisibilityState] whose layout ID equals [layoutId].
 */
private class LayoutIdVisibilityMatcher(private val layoutId: String) :
    (VisibilityState) -> Boolean {

    override fun invoke(visibilityData: VisibilityState): Boolean {
        // Exact, case-sensitive comparison, usable as a predicate for find or filter over
        // visibility states.
        return visibilityData.layoutID == layoutId
    }
}
