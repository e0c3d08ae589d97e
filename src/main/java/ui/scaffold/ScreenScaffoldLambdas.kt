package ui.scaffold

import androidx.compose.runtime.Composable
import w0.ScaffoldContentScope
import w0.ScaffoldInnerScope

// Composable lambdas shared by ScreenScaffold
object ScreenScaffoldLambdas {
    /**
     * Empty body: emits no UI and never calls the String callback.
     */
    val scaffoldLambda1: @Composable ScaffoldContentScope.((String) -> Unit) -> Unit = {

    }

    val scaffoldLambda2: @Composable ScaffoldContentScope.((String) -> Unit) -> Unit = {

    }
    val scaffoldLambda3: @Composable ScaffoldContentScope.((String) -> Unit) -> Unit = {

    }
    val scaffoldLambda4: @Composable (ScaffoldInnerScope, (String) -> Unit) -> Unit =
        { _, _ ->

        }
    /**
     * Renders ScreenScaffold with a fixed title, an empty navigation handler and the empty content
     * lambdas below.
     */
    val titleTextLambda5: @Composable () -> Unit = {
        ScreenScaffold(
            title = "Title Text",
            onNavigation = {},
            rightScaffoldContent = scaffoldLambda3,
            scaffoldContent = scaffoldLambda4
        )
    }
}
