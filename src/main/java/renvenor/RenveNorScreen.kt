package renvenor

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import ui.scaffold.ImmersibleScreen
import app.navigation4.NavigationDestination as TelleTixDestination
import app.state.GlobalState
import style.ScreenStyle
import app.renvenor.AttachmentViewport
import app.renvenor.PdfPager
import app.renvenor.showBottomActionBar

/**
 * Shows an [RenveNorScreen] for the attachments of [sharedViewModel], starting at the
 * attachment with [attachmentId].
 */
@Composable
fun RenveNorRoute(
    backStackEntry: NavBackStackEntry,
    globalState: GlobalState,
    sharedViewModel: AttachmentsSource,
    navigateTo: (TelleTixDestination) -> Unit = globalState::navigate,
    onCloseRequest: () -> Unit = { globalState.navigate(TelleTixDestination.TelleTix(null)) },
    attachmentId: String? = backStackEntry.arguments?.getString("attachmentId"),
) {
    // The factory runs only when this owner has no RenveNorViewModel yet, so later
    // attachmentId or sharedViewModel values aren't picked up.
    val viewModel: RenveNorViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The unchecked cast holds because this factory is only requested for
            // RenveNorViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RenveNorViewModel(
                    startAttachmentId = attachmentId,
                    attachments = sharedViewModel.getAttachments(),
                ) as T
            }
        }
    )
    // Starts at 0 and becomes -1 when no attachment id matches, including on an empty list.
    val index by viewModel.currentIndex.collectAsStateWithLifecycle()
    val attachments by viewModel.attachments.collectAsStateWithLifecycle()

    // Skips the screen while the list is empty, including the initial empty value before the
    // source emits.
    if (attachments.isNotEmpty()) {
        RenveNorScreen(
            initialIndex = index,
            attachments = attachments,
            navigateTo = navigateTo,
            onCloseRequest = onCloseRequest,
        )
    }
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun RenveNorScreen(
    initialIndex: Int,
    attachments: List<FileAsset>,
    onCloseRequest: () -> Unit,
    navigateTo: (TelleTixDestination) -> Unit,
) {
    // initialPage is read only when the pager state is first created; later index changes scroll
    // the pager to the new index.
    val pagerState = rememberPagerState(
        initialPage = initialIndex.coerceAtLeast(0),
        pageCount = { attachments.size },
    )
    // Saved with the pager's page, so a re-created screen keeps the page that the user swiped to.
    var shownIndex by rememberSaveable { mutableStateOf(initialIndex) }
    LaunchedEffect(initialIndex) {
        if (initialIndex >= 0 && initialIndex != shownIndex) pagerState.scrollToPage(initialIndex)
        shownIndex = initialIndex
    }
    ImmersibleScreen(ScreenStyle.RenveNor, onCloseRequest, content = {
        val immersed = isImmersed
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AttachmentPager(pagerState, attachments, onTap = { toggleImmersion() })
            // The action bar is hidden while the screen is immersed.
            if (!immersed) {
                // getOrNull passes null instead of throwing if currentPage falls outside the list.
                showBottomActionBar(
                    attachments.getOrNull(pagerState.currentPage),
                    navigateTo,
                    showSnackBar,
                )
            }
        }
    })
}

/**
 * A ColumnScope extension so it can use weight(1f) to fill the space left above the action bar.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ColumnScope.AttachmentPager(
    pagerState: PagerState,
    attachments: List<FileAsset>,
    onTap: () -> Unit,
) {
    // Paging is only allowed while the current attachment isn't zoomed in.
    var isNotZoomed by remember { mutableStateOf(true) }
    // Page 0 sits at the end side because of reverseLayout. isNotZoomed is shared by all pages, so
    // the last scale reported by any page decides swiping.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        userScrollEnabled = isNotZoomed,
        reverseLayout = true,
    ) {
            page ->
        val asset = attachments[page]
        val file = asset.file
        // Assets without a file still take a page but draw nothing.
        if (file != null) {
            if (asset is FileAsset.PdfAsset) {
                // Only a scale of exactly 1f re-enables swiping.
                PdfPager(file, { scale -> isNotZoomed = scale == 1f }, onTap, asset.mimeType)
            } else {
                AttachmentViewport(
                    file = file,
                    onZoomChanged = { scale -> isNotZoomed = scale == 1f },
                    onClick = onTap,
                    contentDescription = asset.mimeType,
                )
            }
        }
    }
}
