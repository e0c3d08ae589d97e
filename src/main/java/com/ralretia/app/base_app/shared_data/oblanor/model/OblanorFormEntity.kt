/*
 * Groups a form's text, send options, properties and blocks, with blocks held in a map keyed by
 * string; code and surveyKey may be null.
 */
package com.ralretia.app.base_app.shared_data.oblanor.model

data class OblanorFormEntity(
    val code: Int?,
    val surveyKey: String?,
    val text: OblanorFormTextEntity,
    val blocks: Map<String, OblanorFormBlockEntity>,
    val sendOptions: OblanorFormSendOptionsEntity,
    val properties: OblanorFormPropertiesEntity
)
