/*
 * Builds a reservation screen from one Scenario state: a header, then a column of blocks drawn
 * over it, then an optional modal sheet for a membership ID. Most blocks appear only when their
 * wrapper's show flag is set and its data is non-null; the alert and info slip blocks are always
 * composed. Every user action goes up through onEvent as a ReservationAction, and the only local
 * state is the sheet state and a coroutine scope. The sheet opens and closes through
 * membershipId.isVisible, so the caller must handle CloseMembershipIdSheet by updating that state.
 */
package alertview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.convenience2.ConvenienceViewState
import app.convenience2.ReservationAction
import app.video.PlayerController
import app.theme2.AppPalette
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale
import kotlinx.coroutines.launch
import elterex.ElteRex

/**
 * The caller's modifier goes to the inner Column, not to the outer Surface, so it cannot change
 * the Surface's width, padding or background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConvenienceContent(
    modifier: Modifier = Modifier,
    display: ConvenienceViewState.Scenario,
    playerController: PlayerController?,
    onEvent: (event: ReservationAction) -> Unit,
    showAlerts: Boolean
) {
    // --- 1. Bottom sheet state ---
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope exists only so the dismiss button's click callback can call the suspending
    // sheetState.hide().
    val scope = rememberCoroutineScope()

    // The Surface always fills the width and keeps Dimens.size44 of bottom padding, whatever
    // modifier the caller passes.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.size44),
        color = AppTheme.colors.palette11,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 1. Header
            val firstPullToRefreshItem = if (showAlerts) {
                // Only the first refresh property reaches the header. A null refreshData, null
                // properties or an empty list all give null here, as does showAlerts being false.
                display.refreshData?.properties?.firstOrNull()
            } else {
                null
            }

            // The header takes the player controller as given, and it may be null.
            ConvenienceHeader(
                display = display.header,
                playerController = playerController,
                onEvent = onEvent,
                pullToRefreshItem = firstPullToRefreshItem,
            )

            // Content Overlap column
            Column(
                modifier = Modifier
                    // Apply an offset to the Y coordinate to pull the content up.
                    .offset(
                        y = SpacingScale.offsetNeg50 + SpacingScale.spacing24
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The alert and info slip blocks are composed with no show or null check, so each
                // must handle its own empty state.
                ConvenienceAlertBlock(
                    modifier = Modifier
                        .padding(horizontal = SpacingScale.spacing24, vertical = SpacingScale.spacing12),
                    display = display.alerts,
                    onEvent = onEvent
                )
                ConvenienceInfoSlipBlockContent(display = display.infoSlipData, onEvent = onEvent)

                // A block is drawn only when show is true and data is non-null, so a shown block
                // with no data is skipped without any message.
                val data = display.roomControls
                if (data.show && data.data != null) {
                    ConvenienceRoomControlBlock(
                        modifier = Modifier
                            .padding(vertical = SpacingScale.spacing24),
                        display = data,
                        onEvent = onEvent
                    )
                }

                // The same show and non-null gate applies here. Both callbacks add
                // data.reservationId so the event handler knows which reservation the feedback or
                // dismissal belongs to.
                display.elteRex.let {
                    if (it.show && it.data != null) {
                        val data = it.data

                        ElteRex(
                            display = data.elteRex,
                            modifier = Modifier.padding(top = SpacingScale.spacing16)
                                .fillMaxWidth(),
                            onFeedback = { result ->
                                onEvent(
                                    ReservationAction.ElteRex(
                                        display = data.elteRex,
                                        result = result,
                                        reservationID = data.reservationId,
                                    ),
                                )
                            },
                            onVisibilityChanged = { didSubmit ->
                                onEvent(
                                    ReservationAction.ElteRexDismissed(
                                        display = data.elteRex,
                                        reservationID = data.reservationId,
                                        didSubmit = didSubmit,
                                    ),
                                )
                            }
                        )
                    }
                }

                // The gate checks show alone, but the filter also drops blocks without data.
                // This means an empty list can still be passed on.
                if (display.content.any { it.show }) {
                    // Suppose A is shown with data, B is shown with null data and C is hidden. The
                    // gate passes because of A and B, and only A is passed on. If only B existed,
                    // an empty list would be passed on.
                    val postCheckOutData = display.content.filter {
                        it.show && it.data != null
                    }
                    ConvenienceBlockContent(
                        display = postCheckOutData,
                        onEvent = onEvent,
                        modifier = Modifier
                            .padding(horizontal = SpacingScale.spacing24, vertical = SpacingScale.spacing16)
                    )
                }

                // The whole wrapper is passed on, not just its data, after the same show and
                // non-null check.
                display.telriNor.let {
                    if (it.show && it.data != null) {
                        ConvenienceTelriNor(
                            modifier = Modifier
                                .padding(bottom = SpacingScale.spacing32),
                            display = it,
                            onEvent = onEvent
                        )
                    }
                }
            }
        }

        // --- 2. Modal Bottom Sheet for Membership ID ---
        display.membershipId?.let { membershipId ->
            if (membershipId.isVisible) {
                // A swipe-down or outside tap calls onDismissRequest, which sends the close action
                // at once. The sheet stays visible until the caller sets isVisible to false.
                ModalBottomSheet(
                    onDismissRequest = {
                        // Dispatch the close action.
                        onEvent(ReservationAction.CloseMembershipIdSheet)
                    },
                    sheetState = sheetState,
                    containerColor = AppPalette.sheetBackground,
                    dragHandle = { BottomSheetDefaults.DragHandle() },
                ) {
                    // The dismiss button hides the sheet with an animation before sending the
                    // close event, so the sheet slides out instead of vanishing.
                    MembershipIdDialog(
                        display = membershipId,
                        onDismissButtonClicked = {
                            // Hide the sheet, then close it once it is no longer visible
                            scope
                                .launch { sheetState.hide() }
                                .invokeOnCompletion {
                                    // invokeOnCompletion also runs when the hide is cancelled.
                                    // This check makes sure the close event is sent only when the
                                    // sheet has really become hidden.
                                    if (!sheetState.isVisible) {
                                        onEvent(ReservationAction.CloseMembershipIdSheet)
                                    }
                                }
                        },
                    )
                }
            }
        }
    }
}
