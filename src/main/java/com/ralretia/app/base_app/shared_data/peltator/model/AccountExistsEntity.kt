/*
 * Holds one nullable Boolean, so an absent value stays distinct from false.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class AccountExistsEntity(
    val isPwlUser: Boolean?
)
