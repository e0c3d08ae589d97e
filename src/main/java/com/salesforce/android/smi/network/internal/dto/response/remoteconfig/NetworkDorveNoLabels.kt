/*
 * Carries the labels of a NetworkDorveNoField as one required display string.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkDorveNoLabels(
    val display: String,
)
