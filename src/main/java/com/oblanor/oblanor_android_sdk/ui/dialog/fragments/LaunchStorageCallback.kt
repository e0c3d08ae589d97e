/*
 * Hands a non-null intent to the fragment's launchStorage launcher; a null intent is ignored.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import android.content.Intent

internal class LaunchStorageCallback(
    private val fragment: MainFormDialogFragment
) : (Intent?) -> Unit {

    override fun invoke(intent: Intent?) {
        intent?.let {
            fragment.launchStorage.launch(intent)
        }
    }
}
