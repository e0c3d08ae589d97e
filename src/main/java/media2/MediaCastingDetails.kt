/*
 * Holds nullable casting id, name and status text, plus idle-screen and Spotify flags.
 */
package media2

data class MediaCastingDetails(
    val id: String?,
    val displayName: String?,
    val statusText: String?,
    val idleScreen: Boolean,
    val isSpotify: Boolean
) {
}
