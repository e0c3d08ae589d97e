/*
 * Holds the nullable url, file name and content type that an image entity references.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoImageFileEntity(
    val url: String?,
    val fileName: String?,
    val contentType: String?
)
