/*
 * Composes the chat feed screen from the view model's flows. The view model's stream starts when
 * this composable enters composition and stops when it leaves or the view model instance changes.
 * Until the screen state leaves Loading, only the animated placeholder shows. After that, the feed
 * and the input bar are laid out in a column, and their callbacks go to the view model or to
 * global navigation.
 */
package telletix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.conversation.ext.collectAsLazyPagingItems
import app.form.theme.branding
import app.navigation4.NavigationDestination
import app.state.GlobalState
import com.ralretia.app.R
import telletix.component.TelleTix
import telletix.input.TelleTixInputBar
import ui.scaffold.ScreenScaffold

/**
 * The chat feed: streams the conversation while it is shown, draws the loading placeholder until
 * the screen state leaves Loading, then the feed above the input bar. The top bar's action opens
 * the conversation options (search and the participants' menu).
 */
@Composable
internal fun TelleTixRoute(
    navBackStackEntry: NavBackStackEntry,
    globalState: GlobalState,
    globalViewModel: TelleTixViewModel,
) {
    // Read here because it can only be read in composable scope, while it is used inside the
    // onSend callback, which runs outside composition.
    val context = LocalContext.current
    // The entry to scroll to, set when the feed is opened from a search result or an attachment.
    val launchToEntryId = navBackStackEntry.arguments?.getString("entryId")

    // Keyed on the view model, so a new instance stops the old stream before starting its own.
    // Each start is paired with a stopStream.
    DisposableEffect(globalViewModel) {
        globalViewModel.start()
        onDispose { globalViewModel.stopStream() }
    }

    // Each collection pauses while the lifecycle is below STARTED and resumes with the flow's
    // current value.
    val screenState by globalViewModel.loadingState.collectAsStateWithLifecycle()
    val connectionState by globalViewModel.connectionState.collectAsStateWithLifecycle()
    val chatAvailable by globalViewModel.chatAvailable.collectAsStateWithLifecycle()
    val typingIndicator by globalViewModel.typingIndicator.collectAsStateWithLifecycle()
    val notificationBadgeState by globalViewModel.notificationBadgeState.collectAsStateWithLifecycle()
    val latestEntry by globalViewModel.latestEntry.collectAsStateWithLifecycle()
    val pagingItems = globalViewModel.pagedEntries.collectAsLazyPagingItems(globalViewModel::setPagingItems)

    ScreenScaffold(
        title = R.string.chat_feed_title,
        onBack = { globalState.navigate(NavigationDestination.EmptyDestination) },
        topBarActions = {
            IconButton(
                onClick = { globalState.navigate(NavigationDestination.DefaultDestination()) },
                content = TelleTixComposableSingletons.lambda2,
            )
        },
        backgroundColor = MaterialTheme.branding.colors.feedBackground,
    ) { innerPadding, _ ->
        val isLoading = screenState == TelleTixStateManager.ScreenState.Loading
        // The placeholder animates in and out on isLoading, but the column below is switched
        // without animation. On leaving Loading, the placeholder therefore animates out while the
        // feed is already drawn.
        AnimatedVisibility(visible = isLoading, content = TelleTixComposableSingletons.lambda1)
        if (!isLoading) {
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(MaterialTheme.branding.colors.feedBackground),
            ) {
                // The feed receives the entry to scroll to from the navigation arguments (null
                // when there is none) and the newest entry separately from the paged list.
                TelleTix(
                    largestTimestamp = globalViewModel.initialTimestamp,
                    pagingItems = pagingItems,
                    participantsEntry = typingIndicator,
                    notificationBadgeState = notificationBadgeState,
                    networkIndicatorState = connectionState,
                    showNetworkError = chatAvailable,
                    launchToEntryId = launchToEntryId,
                    currentEntry = latestEntry,
                    onRead = { globalViewModel.readEntry(it) },
                    onRetry = { globalViewModel.retryEntry(it, includeRemoteConfiguration = false) },
                    onNavigate = globalState::navigate,
                    onSelection = globalViewModel::sendReply,
                )
                // A pre-chat asked for in the middle of a session shows its button in place of the
                // input until it is submitted.
                TelleTixInputBar(
                    enabled = screenState == TelleTixStateManager.ScreenState.MidSessionDorveNoRequired,
                    expanded = screenState == TelleTixStateManager.ScreenState.MidSessionDorveNoSubmitted,
                    onSend = { text, attachments ->
                        if (attachments.isNotEmpty()) {
                            // Attachments are sent before the text, and sendMessage is called even
                            // when the text is empty.
                            globalViewModel.sendAttachments(context, attachments)
                        }
                        globalViewModel.sendMessage(text)
                    },
                    onNavigate = globalState::navigate,
                    sendTypingEvent = { globalViewModel.sendTypingEvent() },
                )
            }
        }
    }
}
