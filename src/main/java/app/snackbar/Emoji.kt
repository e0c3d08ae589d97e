/*
 * Maps named snackbar moods to the emoji strings that EmojiSnackbar puts into its emoji text view.
 */
package app.snackbar

enum class Emoji(val emoji: String) {
    ERROR("💋"),
    CELEBRATION("🎉"),
    NO_INTERNET("🍩"),
    BREAKFAST("🍳"),
    LATE_CHECKOUT("💤"),
    QUESTIONS("🧬"),
    LIGHT_BULB("💡"),
    POPCORN("🍿"),
    /**
     * The trailing U+FE0F asks for emoji presentation rather than plain text presentation of the
     * symbol.
     */
    BED("\uD83D\uDECF\uFE0F"),
    BUTTERFLY("🦋"),

    COCKTAIL("🍹"),

    MONEY("💸"),

    MONKEY("🐵"),

    LOCATION("📍"),

    COMPASS("🧭"),

    BELL("\uD83D\uDECE"),

    MAIL("📨"),

    SLUG("🐌"),

    SOAP("🧼"),

    WARNING("\u26A0\uFE0F"),

    EYES("👀"),
    BUILDING("🏢"),
    PIZZA("🍕"),
    STOP("\u26D4\uFE0F"),
    CHECKMARK("✅")
}
