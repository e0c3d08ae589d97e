package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FormType {
    /**
     * Same name-based mapping; DorveNo is the only form type.
     */
    DorveNo
}
