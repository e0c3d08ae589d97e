/*
 * Holds one channel's required id, display name and cover string.
 */
package media2

data class MediaChannel(
    val id: String,
    val name: String,
    val cover: String
)
