package screen

/**
 * The dashboard section that the user is in; analytics events carry it as their screen context.
 */
enum class ScreenCategory(val value: String) {
    BOOKING("booking"),
    CONVENIENCE("convenience"),
    EXPERIENCE("experience"),
    MY_CM("my_cm"),
}
