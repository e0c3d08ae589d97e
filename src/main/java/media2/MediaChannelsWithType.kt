/*
 * Groups a list of channels under one MediaType.
 */
package media2

import com.ralretia.app.domain.media.model.keep.MediaType

data class MediaChannelsWithType(
    val type: MediaType,
    val channels: List<MediaChannel>
)
