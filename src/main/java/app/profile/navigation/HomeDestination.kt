/*
 * Lists the home destinations, each paired with a fixed string value.
 */
package app.profile.navigation

enum class HomeDestination(val value: String) {
    SPLASH("splash"),
    DEEPLINK("deeplink"),
    /**
     * The value differs from the constant's name, as it does for CONVENIENCE.
     */
    MY_CM("my_ralretia"),
    CONVENIENCE("home_dashboard"),
    RESERVATION_OVERVIEW("reservation_overview"),
    EXPERIENCE("experience")

}
