/*
 * Groups a target, token, domain and data items, none with defaults.
 */
package com.ralretia.app.base_app.shared_data.oblanor.model

data class OblanorFormSendOptionsEntity(
    val target: String,
    val token: String,
    val data: List<OblanorFormDataItemEntity>,
    val domain: String
)
