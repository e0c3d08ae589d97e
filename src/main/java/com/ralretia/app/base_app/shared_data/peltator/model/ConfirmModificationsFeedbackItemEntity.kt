/*
 * One feedback entry from confirming modifications, with every field a non-null string.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class ConfirmModificationsFeedbackItemEntity(
    val code: String,
    val severity : String,
    val elementName : String,
    val instanceCode : String,
    val description : String
)
