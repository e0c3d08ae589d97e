package app.media

import app.media.types.MediaType

/**
 * Shorthand for a Builder with only the media type set.
 */
fun create(mediaType: MediaType): MediaBody {
  return MediaBody.Builder()
    .withMediaType(mediaType)
    .build()
}
