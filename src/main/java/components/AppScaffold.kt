package components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The screen's background surface, in the given colour, holding the content.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) = Surface(modifier = modifier, color = backgroundColor, content = content)
