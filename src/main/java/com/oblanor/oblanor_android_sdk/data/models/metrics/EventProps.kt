package com.oblanor.oblanor_android_sdk.data.models.metrics

/**
 * Where in the form the event happened and which form, organisation and site it belongs to.
 */
data class EventProps(
    val activePage: String,
    val category: String,
    val completed_perc: String,
    val formMode: String,
    val organisationId: String,
    val startFrom: String,
    val subscriptionId: String,
    val website: String,
    val formTriggerType: String?
)
