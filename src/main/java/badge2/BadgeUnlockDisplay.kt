package badge2

// Image and texts shown when a badge is unlocked.
data class BadgeUnlockDisplay(
    val image: String,
    val label: String,
    val title: String,
    val button: String,
)
