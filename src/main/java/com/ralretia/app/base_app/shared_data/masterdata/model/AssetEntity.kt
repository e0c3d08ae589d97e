/*
 * Asset record where every field defaults to null, so AssetEntity() is valid.
 */
package com.ralretia.app.base_app.shared_data.masterdata.model

data class AssetEntity(
    val title: String? = null,
    val description: String? = null,
    val file: FileDataEntity? = null
)
