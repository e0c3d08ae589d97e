/*
 * Names three theme choices: Auto, Dark and Light.
 */
package app.presentation.backbutton

enum class ThemeMode {
    Auto,
    Dark,
    Light
}
