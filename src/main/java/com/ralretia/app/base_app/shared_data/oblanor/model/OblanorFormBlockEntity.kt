/*
 * Describes one form block by id, title and type name, plus its nested properties.
 */
package com.ralretia.app.base_app.shared_data.oblanor.model

data class OblanorFormBlockEntity(
    val id: String,
    val title: String,
    val properties: OblanorFormBlockPropertiesEntity,
    val typeName: String
)
