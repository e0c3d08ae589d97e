/*
 * Immutable value holding a first and last name, both non-null strings.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class LinkProfileEntity(
    val firstName: String,
    val lastName: String
)
