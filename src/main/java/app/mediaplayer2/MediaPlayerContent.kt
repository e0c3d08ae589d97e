package app.mediaplayer2

import media2.MediaChannel

/**
 * Sealed, so a when expression over the three display variants needs no else branch.
 */
sealed class MediaPlayerContent {

    data class MediaPlayerChannelDisplay(
        val index: Int,
        val channels: List<MediaChannel>
    ) : MediaPlayerContent()

    data class MediaPlayerMovieDisplay(
        val cover: String
    ) : MediaPlayerContent()

    data class MediaPlayerStaticDisplay(
        val image: Int
    ) : MediaPlayerContent()
}
