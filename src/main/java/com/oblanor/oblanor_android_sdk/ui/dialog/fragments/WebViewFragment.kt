package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

private const val FIFTY = 50
private const val TAG = "WebViewFragment.kt"
