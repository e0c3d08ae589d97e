package checkin.text

/** String keys for the check-in select view. */
data class CheckinViewText(
    val upgradeBoxTitle: String = "checkin_select_view.upgrade_message.title",
    val upgradeBoxDescription: String = "checkin_select_view.upgrade_message.description",
    val selectButton: String = "checkin_select_view.select_button",
)
