/*
 * Holds a media type that defaults to MediaTypeConstants.DEFAULT; the nested Builder collects a
 * type and copies it into a new MediaBody on build.
 */
package app.media

import com.ralretia.app.domain.media.model.keep.MediaType
import app.media.types.MediaTypeConstants

class MediaBody {
  var mediaType: MediaType = MediaTypeConstants.DEFAULT

  class Builder {
    private var mediaType: MediaType = MediaTypeConstants.DEFAULT

    fun withMediaType(mediaType: MediaType): Builder {
      this.mediaType = mediaType
      return this
    }

    fun build(): MediaBody {
      val mediaBody = MediaBody()
      mediaBody.mediaType = this.mediaType
      return mediaBody
    }
  }
}
