/*
 * Groups one mood's identifiers, texts, animation URL and three colors, all held as plain strings.
 */
package app.mood

data class MoodConfig(
    val nevayaCloudId: String,
    val code: String,
    val title: String,
    val subTitle: String,
    val description: String,
    val animationUrl: String,
    val glowColor: String,
    val backgroundColor: String,
    val backgroundHighlightColor: String,
)
