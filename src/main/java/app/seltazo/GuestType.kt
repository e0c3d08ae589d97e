/*
 * Enumerates guest roles, each carrying the lowercase string held in type.
 */
package app.seltazo

enum class GuestType(val type: String) {
    PRIMARY("primary"),
    SECONDARY("secondary"),
    CHILD("child")
}
