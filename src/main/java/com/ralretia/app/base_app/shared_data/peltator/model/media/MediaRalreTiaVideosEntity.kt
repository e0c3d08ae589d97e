/*
 * Describes one video by its id, description, name and url, and each may be null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class MediaRalreTiaVideosEntity(
        val id: String?,
        val description: String?,
        val name: String?,
        val url: String?)
