/*
 * Stores the channel's id from a channel and list pair as the owner's last media id. The list and
 * its type are not used.
 */
package app.mediaplayer

import media2.MediaChannel
import media2.MediaChannelsWithType

class OnPairUpdated(
    private val owner: MediaPlayerViewModel,
) : (Pair<MediaChannel, MediaChannelsWithType>) -> Unit {
    override fun invoke(pair: Pair<MediaChannel, MediaChannelsWithType>) {
        owner.setLastMediaId(id = pair.first.id)
    }
}
