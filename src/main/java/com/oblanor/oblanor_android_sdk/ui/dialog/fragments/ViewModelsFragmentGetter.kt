/*
 * Function object that returns the fragment it was built with, on every call.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import androidx.fragment.app.Fragment

/** Copy of androidx.fragment.app.viewModels的getter参数 */
internal class ViewModelsFragmentGetter(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
