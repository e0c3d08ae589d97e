/*
 * Enumerates deployment types; Mobile is the only one defined.
 */
package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeploymentType {
    Mobile
}
