/*
 * Pairs a nullable relation type code with a nullable PersonEntity, so either may be absent.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

data class OtherLinkedPersonsEntity(
    val RelationTypeCode: String?,
    val Person: PersonEntity?
)
