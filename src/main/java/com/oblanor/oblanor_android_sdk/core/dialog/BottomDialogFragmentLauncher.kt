package com.oblanor.oblanor_android_sdk.core.dialog

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows a bottom-sheet dialog fragment on an activity, unless the activity's state is already
 * saved.
 */
class BottomDialogFragmentLauncher {
    fun show(fragment: BottomSheetDialogFragment, activity: FragmentActivity) {
        val manager = activity.supportFragmentManager
        if (!manager.isStateSaved && !manager.isDestroyed) {
            fragment.show(manager, fragment::class.java.simpleName)
        }
    }
}
