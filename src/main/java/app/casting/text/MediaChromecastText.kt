/*
 * Holds five text fields for a casting screen; the defaults are lookup keys that a loader can
 * later replace with fetched strings.
 */
package app.casting.text

data class MediaChromecastText(
    val title: String = "media.start_casting.chromecast.title",
    val description: String = "media.start_casting.chromecast.description",
    val button: String = "media.start_casting.chromecast.button.title",
    val readyToCast: String = "media.start_casting.chromecast.ready.title",
    val buttonHelp: String = "media.start_casting.help.title"
)
