/*
 * File reference with URL, file name and content type, all non-null strings.
 */
package com.ralretia.app.base_app.shared_data.masterdata.model

data class FileDataEntity(
    val url: String,
    val fileName: String,
    val contentType: String
)
