/*
 * Pairs a key with an unlockedDate held as a plain string.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileBadgeEntity(
    val key: String,
    val unlockedDate: String
)
