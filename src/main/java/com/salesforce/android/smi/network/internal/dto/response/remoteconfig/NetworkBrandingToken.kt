/*
 * Pairs a required string with a nullable one, read and written as a JSON object.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkBrandingToken(
    val n: String,
    val v: String?,
)
