package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

/**
 * These are file-private, so WebViewFragment.kt declares its own copies.
 */
private const val FIFTY = 50
private const val TAG = "MainFormDialogFragment.kt"
