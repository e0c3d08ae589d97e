/*
 * Response to confirming modifications, whose feedback list may be null rather than empty.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class ConfirmModificationsResponseEntity(
    val feedback : List<ConfirmModificationsFeedbackItemEntity>?
)
