package app.checkin.moreinfo.display

// The texts of the check-in "more info" screen; the passport texts are null when no passport is
// asked for, and the screen then hides them.
data class MoreInfoDisplayState(
    val hint: String,
    val infoTitle: String,
    val passportTitle: String?,
    val passportInfo: String?,
    val infoTitleBag: String,
    val infoBody: String,
    val infoTitleTravel: String,
    val infoBodyTravel: String,
    val mandatoryBody: String,
)
