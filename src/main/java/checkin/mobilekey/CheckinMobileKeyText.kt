/*
 * Holds the four texts of the extra keycard screen. Each default is a key that the builder passes
 * to a source function.
 */
package checkin.mobilekey

data class CheckinMobileKeyText(
    val title: String = "checkin_mobile_key.extra_keycard_title",
    val description: String = "checkin_mobile_key.extra_keycard_description",
    val extraKeyButton: String = "checkin_mobile_key.extra_keycard_create_button",
    val skipButton: String = "checkin_mobile_key.extra_keycard_skip_button",
)
