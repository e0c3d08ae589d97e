/*
 * Holds a title, description and file entity, each of which may be null.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoImageEntity(
    val title: String?,
    val description: String?,
    val file: TorbeRoImageFileEntity?
)
