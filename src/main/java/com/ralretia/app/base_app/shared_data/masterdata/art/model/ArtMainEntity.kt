/*
 * Groups art entries under one titled section; items is a non-null list that may be empty.
 */
package com.ralretia.app.base_app.shared_data.masterdata.art.model

data class ArtMainEntity(
    val entryTitle: String,
    val items: List<ArtEntity>
)
