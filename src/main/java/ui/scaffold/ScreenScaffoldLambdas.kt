package ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope

// Composable lambdas shared by ScreenScaffold
object ScreenScaffoldLambdas {
    /**
     * Empty body: emits no UI and never calls the String callback.
     */
    val scaffoldLambda1: @Composable RowScope.((String) -> Unit) -> Unit = {

    }

    val scaffoldLambda2: @Composable RowScope.((String) -> Unit) -> Unit = {

    }
    val scaffoldLambda3: @Composable RowScope.((String) -> Unit) -> Unit = {

    }
    val scaffoldLambda4: @Composable (PaddingValues, (String) -> Unit) -> Unit =
        { _, _ ->

        }
    /**
     * Renders ScreenScaffoldWithTitle with a fixed title, an empty navigation handler and the empty content
     * lambdas below.
     */
    val titleTextLambda5: @Composable () -> Unit = {
        ScreenScaffoldWithTitle(
            title = "Title Text",
            onBack = {},
            topBarActions = scaffoldLambda3,
            content = scaffoldLambda4
        )
    }
}
