/*
 * Person record whose fields may all be null, including its list of ExternalReferenceEntity
 * values.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

data class PersonEntity(
    val Id: Long?,
    val FirstName: String?,
    val LastName: String?,
    val EmailAddress: String?,
    val ExternalReferences: List<ExternalReferenceEntity>?,
)
