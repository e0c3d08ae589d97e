package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * The customer field that every post carries (send options' force_customer).
 */
data class ForceCustomer(
    val label: String,
    val value: String
)
