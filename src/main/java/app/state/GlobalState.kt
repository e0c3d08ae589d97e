package app.state

import androidx.navigation.NavHostController
import app.navigation4.DestinationNavigator
import app.navigation4.NavigationDestination
import com.salesforce.android.smi.ui.UIConfiguration
import kotlinx.coroutines.CoroutineScope
import messaging.ConversationRepository
import messaging.SmiClient

/**
 * State that every chat screen shares: the navigation controller, the client of the configured
 * conversation and debounced navigation between the destinations.
 */
class GlobalState(
    val navController: NavHostController,
    coroutineScope: CoroutineScope,
    private val configuration: UIConfiguration,
    private val coreClient: SmiClient,
    val animationDuration: Int = DEFAULT_ANIMATION_DURATION,
) {
    private val conversationClient: ConversationRepository =
        coreClient.getConversation(configuration.getConversationId())

    // Requests that arrive while a screen transition runs are debounced into the last one.
    private val navigator = DestinationNavigator(navController, coroutineScope, animationDuration)

    fun configuration(): UIConfiguration = configuration

    fun coreClient(): SmiClient = coreClient

    fun conversationClient(): ConversationRepository = conversationClient

    fun navigate(navigationDestination: NavigationDestination) {
        navigator.navigateDebounced(navigationDestination)
    }

    companion object {
        const val DEFAULT_ANIMATION_DURATION = 300
    }
}
