/*
 * Lists the three display states that a form response bubble can take.
 */
package app.telletix.entry

internal enum class FormBubbleState {
    Loading,
    Error,
    Submitted,
}
