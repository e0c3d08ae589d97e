package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * Where and how a form's feedback is posted.
 */
data class SendOptions(
    val data: List<Data>? = null,
    val domain: String? = null,
    val token: String? = null,
    val force_customer: Boolean? = null,
    val forceCustomerObject: ForceCustomer? = null
)
