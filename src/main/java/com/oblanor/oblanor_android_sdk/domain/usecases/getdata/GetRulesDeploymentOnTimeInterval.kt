package com.oblanor.oblanor_android_sdk.domain.usecases.getdata

/**
 * This constant is file-private, so other files in the package can declare their own TAG.
 */
private const val TAG = "GetRulesDeploymentOnTimeInterval.kt"
