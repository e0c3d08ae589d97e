/*
 * Lets a dialog or bottom sheet fragment show itself through a launcher. Overloads cover
 * AppCompatActivity and FragmentActivity hosts, and each one passes the fragment and activity to
 * the launcher's show call without changing them.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.oblanor.oblanor_android_sdk.core.dialog.BottomDialogFragmentLauncher
import com.oblanor.oblanor_android_sdk.core.dialog.DialogFragmentLauncher

/**
 * When the argument's static type is AppCompatActivity, Kotlin picks this overload because it is
 * the more specific subtype of FragmentActivity.
 */
fun BottomSheetDialogFragment.showBottomDialogFragment(
    launcher: BottomDialogFragmentLauncher,
    activity: AppCompatActivity
) {
    launcher.show(this, activity)
}

fun DialogFragment.showDialogFragment(
    launcher: DialogFragmentLauncher,
    activity: AppCompatActivity
) {
    launcher.show(this, activity)
}

/**
 * Takes any FragmentActivity, including an AppCompatActivity typed as FragmentActivity; the
 * top-level showBottomDialogFragment wrapper calls this overload.
 */
fun BottomSheetDialogFragment.showBottomDialogFragment(
    launcher: BottomDialogFragmentLauncher,
    activity: FragmentActivity
) {
    launcher.show(
        this,
        activity
    )
}

fun DialogFragment.showDialogFragment(
    launcher: DialogFragmentLauncher,
    activity: FragmentActivity
) {
    launcher.show(this, activity)
}

/** The same as fragment.showBottomDialogFragment(launcher, activity), for the callers that pass the fragment. */
@JvmName("showBottomDialogFragmentOf")
fun showBottomDialogFragment(
    fragment: BottomSheetDialogFragment,
    launcher: BottomDialogFragmentLauncher,
    activity: FragmentActivity
) = fragment.showBottomDialogFragment(launcher, activity)
