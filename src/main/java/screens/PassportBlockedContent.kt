package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.error2.CMFullScreenError
import passport.blocked.PassportBlockedViewModel

/**
 * The passport-blocked screen: the view model's full screen error, once its mapper has given one.
 */
@Composable
fun PassportBlockedContent(viewModel: PassportBlockedViewModel) {
    val display by viewModel.state.collectAsStateWithLifecycle()
    display?.let { CMFullScreenError(display = it) }
}
