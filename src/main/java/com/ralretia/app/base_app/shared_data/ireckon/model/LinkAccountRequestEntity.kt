/*
 * Immutable request value holding email, SocialId, last name and first name, all of them non-null.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

data class LinkAccountRequestEntity(
    val Email: String,
    val SocialId: String,
    val LastName: String,
    val FirstName: String,
)
