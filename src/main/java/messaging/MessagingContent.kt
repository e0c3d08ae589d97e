package messaging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.form.theme.SMITheme
import app.navigation4.NavigationHost
import app.state.GlobalState
import com.salesforce.android.smi.ui.UIConfiguration

/**
 * The chat's entry screen: builds the client of the configured conversation and the GlobalState
 * that every chat screen shares, and hosts the chat's routes in the chat theme, starting on the
 * feed.
 */
@Composable
fun MessagingContent(configuration: UIConfiguration) {
    val context = LocalContext.current
    val coreClient = remember(configuration) {
        SmiClient.getDefaultFactory().createClient(context.applicationContext, configuration)
    }
    val navController = rememberNavController()
    val coroutineScope = rememberCoroutineScope()
    val globalState = remember(navController, coreClient) {
        GlobalState(navController, coroutineScope, configuration, coreClient)
    }
    SMITheme {
        NavigationHost(globalState)
    }
}
