/*
 * Serializable data holder of three required strings plus an optional extra, null by default.
 */
package com.ralretia.app.domain.privavan.model.keep

import java.io.Serializable

data class ItalySelectableField(
    val name: String,
    val italyId: String,
    val code: String,
    val extra: String? = null
) : Serializable
