package app.keycard2

/**
 * Represents the type of error we want to remind about
 *
 * @property [type] the type of error we want to remind about,
 */
enum class KeyCardReminderType(val type: String) {
    /**
     * The [type] strings differ from the constant names, so never derive them from name.
     */
    TRY_AGAIN("try_again"),
    TRY_AGAIN_SECOND("try_again_second"),
    FINAL("final"),
    FINAL_SECOND("final_second"),
    CHECK_IN("checkin"),
    CHECK_IN_TRY_AGAIN("checkin_try_again")
}
