package app.form.theme

import androidx.compose.material.Shapes

/**
 * The shapes of the chat theme: Material's own.
 */
object ThemeShapes {
    val shapes = Shapes()
}
