/*
 * Maps each housekeeping opt status to its string value; OptInLocked's value differs from its
 * name, and IGNORE shares its value with HiddenSwitch.
 */
package housekeeping3

enum class HousekeepingOptStatus(val value: String) {
    OptIn("OptIn"),
    OptOut("OptOut"),
    OptInLocked("OptInMan"),
    OptOutLocked("OptOutLocked"),
    IGNORE(""),
    LOCKED("locked"),
    OptInPast("OptInPast"),
    OptOutPast("OptOutPast"),

    HiddenSwitch("")
}
