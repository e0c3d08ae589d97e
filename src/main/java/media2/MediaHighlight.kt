/*
 * Identifies one highlighted media item by id and MediaType.
 */
package media2

import com.ralretia.app.domain.media.model.keep.MediaType

data class MediaHighlight(
    val id: String,
    val type: MediaType
)
