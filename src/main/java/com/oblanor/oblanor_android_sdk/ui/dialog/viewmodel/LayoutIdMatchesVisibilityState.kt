/*
 * Predicate that matches any visibility state whose layout ID equals that of the captured state,
 * ignoring every other value in the state.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.ui.stateprovider.VisibilityState

private class LayoutIdMatchesVisibilityState(private val visibilityState: VisibilityState) : Function1<VisibilityState, Boolean> {
    override fun invoke(it: VisibilityState): Boolean {
        return it.layoutID == visibilityState.layoutID
    }
}
