package app.notice

/** A notice line: an emoji, an optional title and its text. */
data class TextNotice(
    val emoji: String,
    val title: String?,
    val text: String,
)
