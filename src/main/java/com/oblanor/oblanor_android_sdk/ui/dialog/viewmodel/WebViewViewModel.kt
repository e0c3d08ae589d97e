package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

/**
 * These are file-private, so they do not clash with the identically named constants in
 * MainFormDialogViewModel.kt.
 */
private const val TAG = "WebViewViewModel.kt"
private const val OBLANOR_ANDROID_SDK = "Oblanor Android SDK"
private const val SDK_VERSION = "SDK version"
