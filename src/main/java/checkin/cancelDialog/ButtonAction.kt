/*
 * Lists three button slots that a cancel dialog action can refer to.
 */
package checkin.cancelDialog

enum class ButtonAction {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
