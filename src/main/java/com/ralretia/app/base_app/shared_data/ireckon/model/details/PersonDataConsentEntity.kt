/*
 * Immutable consent record in which PersonId, Message, Given and TypeCode are required, while Id,
 * Source, SubSource, TimeStamp and ValidUntil may be null.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class PersonDataConsentEntity (
        val Id: Long?,
        val PersonId: Long,
        val Message: String,
        val Source: String?,
        val SubSource: String?,
        val Given: Boolean,
        val TypeCode: String,
        val TimeStamp: String?,
        val ValidUntil: String?
)
