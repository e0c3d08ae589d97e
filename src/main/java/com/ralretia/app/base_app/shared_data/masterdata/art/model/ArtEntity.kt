/*
 * Describes one art entry: only entryTitle is required, while the artist, artwork, location,
 * call-to-action and media fields may be null.
 */
package com.ralretia.app.base_app.shared_data.masterdata.art.model

import com.ralretia.app.base_app.shared_data.masterdata.model.AssetEntity

data class ArtEntity(
    val entryTitle: String,
    val artistName: String?,
    val artistDescription: String?,
    val artworkTitle: String?,
    val artworkDescription: String?,
    val locationInTheHotel: String?,
    val year: String?,
    val medium: String?,
    val size: String?,
    val ctaText: String?,
    val ctaUrl: String?,
    val image: AssetEntity?,
    val audio: AssetEntity?
)
