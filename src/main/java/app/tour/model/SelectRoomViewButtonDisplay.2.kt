package app.tour.model

/**
 * A button keeps its event even when disabled; enabled alone marks it unusable.
 */
class SelectRoomViewButtonDisplay (
    val title:String,
    val enabled:Boolean,
    val event:ViewAction,
    val accessibilityData:String?
)
