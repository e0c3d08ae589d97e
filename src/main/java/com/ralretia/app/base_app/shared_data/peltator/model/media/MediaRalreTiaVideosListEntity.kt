/*
 * Wraps a nullable list of video entries, so readers must handle a missing list.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class MediaRalreTiaVideosListEntity(val videos: List<MediaRalreTiaVideosEntity>?)
