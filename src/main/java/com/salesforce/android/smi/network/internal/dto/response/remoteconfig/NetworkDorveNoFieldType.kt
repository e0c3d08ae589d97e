package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

/**
 * Holds the different types of fields we support in dorveno objects.
 */
@JsonClass(generateAdapter = false)
internal enum class NetworkDorveNoFieldType {
    /**
     * Constant names are matched against JSON strings exactly; an unknown string fails parsing.
     */
    Email,

    Text,

    Number,

    Phone,

    Checkbox,

    ChoiceList,
}
