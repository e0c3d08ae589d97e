/*
 * Holds four check-in texts; each default is a key string that the async builder later resolves
 * through a source.
 */
package app.checkin.singleoption

data class CheckinSingleOptionText(
    val title: String = "checkin_single_option.title",
    val description: String = "checkin_single_option.description",
    val resultHeader: String = "checkin_single_option.result_header",
    val button: String = "checkin_single_option.claim_button",
)
