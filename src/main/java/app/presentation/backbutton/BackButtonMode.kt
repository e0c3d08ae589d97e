/*
 * Lists the three kinds of back button layout, passed to backButtonLayout as its type.
 */
package app.presentation.backbutton

enum class BackButtonMode {
    Back,
    Close,
    Both
}
