package com.oblanor.oblanor_android_sdk.domain.usecases.getdata

/**
 * This constant is file-private, so other files may declare their own copy without a clash.
 */
private const val EMPTY_STRING = ""
