/*
 * Declares the five actions a form message step can name.
 */
package app.form.message

enum class FormAction {
    CancelLeave,
    Leave,
    Back,
    Next,
    Submit
}
