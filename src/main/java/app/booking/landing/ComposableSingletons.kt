package app.booking.landing

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import booking.landing2.BookingLandingScreen
import app.theme2.AppTheme
import app.theme2.AppDivider

/** Composable content of the booking landing fragment: the screen on a surface inside the app theme. */
object ComposableSingletons {

    /**
     * Held as vals so each lambda is built once and the same instance is reused.
     */
    val screenContent: @Composable () -> Unit = {
        BookingLandingScreen()
    }

    val surfaceContent: @Composable () -> Unit = {
        Surface(color = AppTheme.colors.background, content = screenContent)
    }

    /**
     * Outermost layer: theme wraps surfaceContent, which wraps screenContent.
     */
    val themedContent: @Composable () -> Unit = {
        AppDivider(content = surfaceContent)
    }
}
