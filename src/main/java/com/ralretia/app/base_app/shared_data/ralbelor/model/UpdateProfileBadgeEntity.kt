/*
 * Immutable pairing of a badge key with its unlock date, which is kept as a plain string.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class UpdateProfileBadgeEntity(
    val key: String,
    val unlockDate: String
)
