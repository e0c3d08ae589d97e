/*
 * Lists the reasons a room can be recommended, each carrying a description key and a separate
 * analytics key.
 */
package app.checkin4

/**
 * Both keys are fixed per constant, and every description key starts with description_.
 */
enum class RecommendedRoomReason(
    val key: String,
    val analyticsKey: String,
) {
    SAME(
        "description_same",
        "sameRoom"
    ),
    QUIET(
        "description_quiet",
        "quiet"
    ),
    CLOSE_TO_ELEVATOR(
        "description_closetolift",
        "closeToLift"
    ),
    SAME_FLOOR_AND_VIEW(
        "description_view_floor",
        "sameViewAndFloor"
    ),
    SAME_FLOOR(
        "description_floor",
        "sameFloor"
    ),
    SAME_VIEW(
        "description_view",
        "sameView"
    ),
    RANDOM(
        "description_random",
        "random"
    ),
}
