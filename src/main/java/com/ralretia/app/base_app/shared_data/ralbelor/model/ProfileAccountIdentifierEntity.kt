/*
 * Immutable pair of an identifier string and a type string, neither nullable.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileAccountIdentifierEntity(
    val identifier: String,
    val type: String
)
