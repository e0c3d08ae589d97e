/*
 * Builds a MediaBody carrying the given media type through MediaBody.Builder.
 */
package app.media

import com.ralretia.app.domain.media.model.keep.MediaType

fun create(mediaType: MediaType): MediaBody {
  return MediaBody.Builder()
    .withMediaType(mediaType)
    .build()
}
