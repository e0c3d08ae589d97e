// Stand-in for the options of the markdown-to-views library that the app renders texts with
// (not served by the registry); the app only ever passes the defaults.
package markdownconfig

/** Text sizes, in sp, of body text and of the three heading levels. */
class MarkdownOptions(
    val textSize: Float = 16f,
    val headingSizes: List<Float> = listOf(24f, 20f, 18f),
)
