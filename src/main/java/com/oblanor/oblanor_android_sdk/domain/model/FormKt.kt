@file:JvmName("FormKt")

package com.oblanor.oblanor_android_sdk.domain.model

import com.oblanor.oblanor_android_sdk.data.localdb.model.FormEntity

/**
 * A null surveyKey maps to the empty key, so all such forms share one key value. The separate
 * surveyKey field keeps the null.
 */
fun Form.toEntity(): FormEntity {
    // The first argument is the entity's non-null key; the last parameter keeps its default
    return FormEntity(
        this.surveyKey ?: "",
        this.blockRules,
        this.blocks,
        this.cip,
        this.errors,
        this.host,
        this.layout,
        this.pageMap,
        this.streamProperties,
        this.requiredMap,
        this.sendOptions,
        this.surveyKey,
        this.text,
        this.theme,
        this.themeCustom
    )
}
