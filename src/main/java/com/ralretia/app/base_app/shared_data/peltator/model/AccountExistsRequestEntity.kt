/*
 * Wraps one required, non-null email address string as a request body.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class AccountExistsRequestEntity(
    val emailAddress: String
)
