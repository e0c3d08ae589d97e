package com.oblanor.oblanor_android_sdk.core.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows a dialog fragment on an activity, unless the activity's state is already saved.
 */
class DialogFragmentLauncher {
    fun show(fragment: DialogFragment, activity: FragmentActivity) {
        val manager = activity.supportFragmentManager
        if (!manager.isStateSaved && !manager.isDestroyed) {
            fragment.show(manager, fragment::class.java.simpleName)
        }
    }
}
