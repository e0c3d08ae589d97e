/*
 * Renders the success screen shown after a reservation is added. Everything on it comes from a
 * CheckInState.Data snapshot, and user actions go back to the caller as UiEvent values through
 * onEvent, while feedback results go to elteRexSubmit. The screen passes a header title and card
 * content to CmSuccessLayout. Inside the card, a summary box (hotel, guests, rooms, booking code,
 * image, check-in and check-out) is drawn over a column that holds the notification toggle, a
 * secondary button and an optional feedback form. The box writes its measured height into shared
 * state, and the column reads it back to pad itself so its content starts below the box.
 */
package app.reservation.success

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import elterex.ElteRex
import coil.compose.rememberAsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import coil.request.ImageRequest
import app.presentation.backbutton.CmSuccessLayout
import app.feedback.model.ElteRexResult
import app.feedback.model.ElteRexState
import app.permission3.CmNotificationDialog
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.theme2.AppTheme
import app.theme2.Radius
import app.theme2.SpacingScale
import app.theme2.White as white
import app.ui.toggle.ToggleLine
import accessibility2.mergeDescendants as accessibilityGroup
import app.checkin6.CheckInState
import app.checkin6.UiEvent
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMSecondaryButton

/**
 * Keeps only UI-local state: sheet state, scroll state, coroutine scopes and the measured card
 * size. What it shows changes only when the caller passes a new display or elteRexState in
 * response to the events it emits.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun AddReservationSuccessContent(
    onEvent: (UiEvent) -> Unit,
    elteRexState: ElteRexState?,
    elteRexSubmit: (ElteRexResult) -> Unit,
    display: CheckInState.Data
) {
    // Skipping the partially expanded stop makes the sheet open straight to full height and hide
    // straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Passed to CmSuccessLayout, so the feedback requester's bringIntoView scrolls this same
    // state.
    val scrollState = rememberScrollState()
    // This scope is used only to hide the notification sheet. Both scopes are tied to this
    // composition and are cancelled when it leaves.
    val scope = rememberCoroutineScope()
    // Remembered so the instance attached to the feedback form stays the same one the scroll
    // lambda calls across recompositions.
    val feedbackRequester = remember { BringIntoViewRequester() }
    val scrollScope = rememberCoroutineScope()
    // Card size in pixels, written by the card's onGloballyPositioned. It is zero on the first
    // frame, so the column is laid out once with no extra top padding and then again after the
    // card is measured.
    var parentSize by remember { mutableStateOf(IntSize.Zero) }
    // abs keeps the offset non-negative whatever sign headerOverlap has; for example, -24dp and
    // 24dp both give 24dp.
    val contentTopOffset = abs(SpacingScale.headerOverlap.value).dp
    CmSuccessLayout(
        onBackClicked = { onEvent(UiEvent.Close) },
        scrollState = scrollState,
        accessibilityData = display.closeButtonAccessibilityData,
        headerContent = { _ ->
            Text(
                text = display.title,
                color = white,
                style = AppTheme.typography.headlineMedium
            )
        },
        cardContent = {
            Box(Modifier.fillMaxSize()) {
                // Converts the measured pixel height with the current density; for example, 600 px
                // at density 2.0 gives 300dp.
                val cardHeight = with(LocalDensity.current) { parentSize.height.toDp() }
                // The first top padding pushes the background down by contentTopOffset, and the
                // second adds the rest of the card's height. With a 24dp offset and a 300dp card,
                // the second padding is 276dp, so content starts 300dp from the top, level with
                // the card's bottom edge. With a 0dp card (before measurement), the second padding
                // is 0.
                Column(
                    modifier = Modifier
                        .padding(top = contentTopOffset)
                        .fillMaxSize()
                        .background(AppTheme.colors.palette11)
                        // Leave room for the card drawn over the top of this column
                        .padding(top = if (cardHeight > contentTopOffset) cardHeight - contentTopOffset else cardHeight)
                ) {
                    // onClicked receives the new state and whether it changed. Only a real change
                    // is forwarded, so a tap that leaves the value as it was sends no event.
                    ToggleLine(
                        display = display.notificationToggleDisplay,
                        modifier = Modifier
                            .padding(
                                start = SpacingScale.horizontalPadding,
                                top = SpacingScale.sectionSpacing,
                                end = SpacingScale.horizontalPadding
                            ),
                        onClicked = { enabled, changed ->
                            if (changed) {
                                // Carries the toggle's new value; the toggle's displayed state
                                // still comes from display.notificationToggleDisplay.
                                onEvent(UiEvent.EnableNotifications(enabled))
                            }
                        }
                    )

                    // Label, event and accessibility data all come from display.secondaryButton,
                    // so this button has no fixed behaviour of its own.
                    CMSecondaryButton(
                        modifier = Modifier
                            .padding(
                                start = SpacingScale.horizontalPadding,
                                top = SpacingScale.sectionSpacing,
                                end = SpacingScale.horizontalPadding
                            )
                            .fillMaxWidth(),
                        text = display.secondaryButton.label,
                        onClick = {
                            onEvent(display.secondaryButton.event)
                        },
                        accessibilityData = display.secondaryButton.accessibilityData
                    )

                    // Separates the buttons from the feedback form below, and leaves space at the
                    // end when no form is shown.
                    Spacer(Modifier.height(SpacingScale.sectionSpacing))

                    // The form appears only when elteRexState is non-null and is an ElteRexForm;
                    // every other state renders nothing here.
                    elteRexState?.let { state ->
                        if (state is ElteRexState.ElteRexForm) {
                            // The requester sits on this form's modifier, so bringIntoView targets
                            // the form's bounds within the scrolling container.
                            ElteRex(
                                Modifier
                                    .bringIntoViewRequester(feedbackRequester)
                                    .fillMaxWidth(),
                                state,
                                elteRexSubmit,
                                {
                                    // Scrolls the shared scrollState so the feedback block
                                    // comes into view.
                                    scrollScope.launch { feedbackRequester.bringIntoView() }
                                }
                            )
                        }
                    }
                }

                // Declared after the column inside the same Box, so it is drawn on top of it at
                // the Box's top edge. That overlap is why the column pads itself by this box's
                // height.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .shadow(8.dp)
                        .background(
                            if (isSystemInDarkTheme()) AppTheme.colors.surfaceDark else AppTheme.colors.palette11,
                            RoundedCornerShape(Radius.card)
                        )
                        .onGloballyPositioned {
                            // Measured before the inner contentPadding is applied, so the height
                            // includes that padding but not the 20dp horizontal margin. Writing
                            // the same size again does not trigger another recomposition.
                            parentSize = it.size
                        }
                        .padding(SpacingScale.contentPadding)
                ) {
                    // Summary rows stacked in a fixed order: hotel, guests and rooms, booking
                    // code, image, dates, then the primary button.
                    Column(Modifier.fillMaxWidth()) {
                        Text(
                            text = display.hotel,
                            style = AppTheme.typography.titleMedium,
                            color = AppTheme.colors.textPrimary
                        )
                        Spacer(Modifier.height(SpacingScale.itemSpacing))
                        // Guests and rooms sit side by side, separated by columnSpacing.
                        Row {
                            // Wrapped in accessibilityGroup(true), the same grouping applied to
                            // every label and value pair on this card.
                            Row(Modifier.accessibilityGroup(true)) {
                                Text(
                                    text = display.guestsLabel,
                                    style = AppTheme.typography.bodyBold,
                                    color = AppTheme.colors.textPrimary
                                )
                                Spacer(Modifier.width(SpacingScale.inlineSpacing))
                                Text(
                                    text = display.guests,
                                    style = AppTheme.typography.body,
                                    color = AppTheme.colors.textPrimary
                                )
                            }
                            // Horizontal gap between the guests pair and the rooms pair.
                            Spacer(Modifier.width(SpacingScale.columnSpacing))
                            // Rooms label and value use the same grouping as the guests pair.
                            Row(Modifier.accessibilityGroup(true)) {
                                Text(
                                    text = display.roomsLabel,
                                    style = AppTheme.typography.bodyBold,
                                    color = AppTheme.colors.textPrimary
                                )
                                Spacer(Modifier.width(SpacingScale.inlineSpacing))
                                Text(
                                    text = display.rooms,
                                    style = AppTheme.typography.body,
                                    color = AppTheme.colors.textPrimary
                                )
                            }
                        }
                        Spacer(Modifier.height(SpacingScale.itemSpacing))
                        // Booking code label and value are grouped the same way as the pairs
                        // above.
                        Row(Modifier.accessibilityGroup(true)) {
                            Text(
                                text = display.bookingCodeLabel,
                                style = AppTheme.typography.bodyBold,
                                color = AppTheme.colors.textPrimary
                            )
                            Spacer(Modifier.width(SpacingScale.inlineSpacing))
                            Text(
                                text = display.bookingCode,
                                style = AppTheme.typography.body,
                                color = AppTheme.colors.textPrimary,
                                // Screen readers read the code one character at a time
                                modifier = Modifier.semantics {
                                    // For "AB1", split("") gives "", "A", "B", "1", "" and
                                    // joinToString's default ", " separator turns that into ", A,
                                    // B, 1, ". The visible text stays unchanged.
                                    contentDescription = display.bookingCode.split("").joinToString()
                                }
                            )
                        }
                        // Fixed at 110dp high, with Crop scaling the image to fill that box and
                        // clipping the overflow. A null contentDescription marks it as decorative
                        // for accessibility services.
                        Image(
                            modifier = Modifier
                                .padding(vertical = SpacingScale.contentPadding)
                                .fillMaxWidth()
                                .height(110.dp),
                            painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(display.imageUrl)
                                    .decoderFactory(BitmapFactoryDecoder.Factory())
                                    .build()
                            ),
                            contentDescription = null,
                            contentScale = ContentScale.Crop
                        )
                        // Two columns with weight 0.5 each split the row into equal halves:
                        // check-in on the left, check-out on the right.
                        Row {
                            Column(Modifier.accessibilityGroup(true).weight(0.5f)) {
                                Text(
                                    text = display.checkInLabel,
                                    style = AppTheme.typography.caption,
                                    color = AppTheme.colors.textSecondary
                                )
                                Spacer(Modifier.height(SpacingScale.itemSpacing))
                                Text(
                                    text = display.checkInDate,
                                    style = AppTheme.typography.body,
                                    color = AppTheme.colors.textPrimary,
                                    modifier = Modifier.semantics {
                                        // The date shows display.checkInDate but is announced with
                                        // the separate checkInDateAccessibility string.
                                        contentDescription = display.checkInDateAccessibility
                                    }
                                )
                                // The time has no override and is announced as displayed.
                                Text(
                                    text = display.checkInTime,
                                    style = AppTheme.typography.body,
                                    color = AppTheme.colors.textPrimary
                                )
                            }
                            // Mirrors the check-in column, with the check-out fields.
                            Column(Modifier.accessibilityGroup(true).weight(0.5f)) {
                                Text(
                                    text = display.checkOutLabel,
                                    style = AppTheme.typography.caption,
                                    color = AppTheme.colors.textSecondary
                                )
                                Spacer(Modifier.height(SpacingScale.itemSpacing))
                                Text(
                                    text = display.checkOutDate,
                                    style = AppTheme.typography.body,
                                    color = AppTheme.colors.textPrimary,
                                    modifier = Modifier.semantics {
                                        // The check-out date is announced with its own
                                        // accessibility string, just as the check-in date is.
                                        contentDescription = display.checkOutDateAccessibility
                                    }
                                )
                                Text(
                                    text = display.checkOutTime,
                                    style = AppTheme.typography.body,
                                    color = AppTheme.colors.textPrimary
                                )
                            }
                        }
                        Spacer(Modifier.height(SpacingScale.contentPadding))
                        // Like the secondary button, its label, event and accessibility data all
                        // come from display.primaryButton.
                        CMPrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = display.primaryButton.label,
                            onClick = {
                                onEvent(display.primaryButton.event)
                            },
                            accessibilityData = display.primaryButton.accessibilityData
                        )
                    }
                }
            }
        }
    )

    // The sheet stays in composition only while this flag is true. Dismissing it by swipe or scrim
    // reports CloseNotificationSheet, so the caller can clear the flag.
    if (display.showNotificationSheet) {
        ModalBottomSheet(
            onDismissRequest = { onEvent(UiEvent.CloseNotificationSheet) },
            sheetState = sheetState,
            containerColor = AppTheme.colors.palette11,
        ) {
            // The positive button sends notificationSheetEvent and does not hide the sheet itself;
            // any change to it depends on the caller's next display.
            CmNotificationDialog(
                display = display.notificationSheetDisplay,
                onPositiveButtonClicked = {
                    onEvent(display.notificationSheetEvent)
                },
                onDismissButtonClicked = {
                    scope
                        .launch { sheetState.hide() }
                        .invokeOnCompletion {
                            // invokeOnCompletion also runs if the hide coroutine is cancelled. The
                            // visibility check means the close event is sent only when the sheet
                            // actually finished hiding, not when the hide was interrupted while
                            // still visible.
                            if (!sheetState.isVisible) {
                                onEvent(UiEvent.CloseNotificationSheet)
                            }
                        }
                },
                isLoading = false
            )
        }
    }
}
