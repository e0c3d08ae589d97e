/*
 * Bundles an optional highlight with movie, channelM, TV and radio lists.
 */
package media2

data class MediaOverview(
    val highlight: MediaHighlight?,
    val movies: List<MediaMovie>,
    val channelM: List<MediaMovie>,
    val tvChannels: List<MediaChannel>,
    val radioChannels: List<MediaChannel>
)
