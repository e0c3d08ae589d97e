/*
 * Lays out the booking success screen in Compose from a single Display state: a header and content
 * column inside CmSuccessLayout, plus an optional notification bottom sheet. User input leaves
 * through onEvent, either as fixed actions (Close, EnableNotifications, CloseNotificationSheet) or
 * as actions stored in the state; feedback results go to onFeedbackAction instead. isPlaceholder
 * applies the placeholder modifier to the text blocks and passes the loading flag to the toggle
 * and the sheet dialog. Beyond what Compose remembers for scrolling, the coroutine scope, the
 * feedback requester and the sheet, the function keeps no state.
 */
package booking.success.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.booking.success2.BookingSuccessAction
import app.booking.success2.BookingSuccessState
import app.feedback.model.ElteRexResult
import app.feedback.model.ElteRexState
import app.loading.placeholder
import app.permission3.CmNotificationDialog
import app.presentation.backbutton.CmSuccessLayout
import app.presentation.buttons.CMPrimaryButton
import app.theme2.AppTheme
import app.theme2.CornerRadius
import app.theme2.SpacingScale
import app.theme2.TagBackgroundColor
import app.theme2.TagTextColor
import app.ui.toggle.ToggleLine
import coil.compose.AsyncImage
import elterex.ElteRex
import kotlinx.coroutines.launch

/**
 * The booking confirmation: the stay's details, the notification switch and its sheet, the
 * follow-up tags, the feedback form and the done button. Every tap is handed to onEvent as the
 * action that the state carries.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun BookingSuccessContent(
    state: BookingSuccessState.Display,
    dialogState: ElteRexState?,
    onFeedbackAction: (ElteRexResult) -> Unit,
    onEvent: (BookingSuccessAction) -> Unit,
    isPlaceholder: Boolean,
) {
    // Remembered so the scroll position survives recomposition; it is handed to the layout, which
    // does the scrolling.
    val scrollState = rememberScrollState()
    // Tied to this composition; used to launch the suspending bringIntoView call from a plain
    // callback.
    val scope = rememberCoroutineScope()
    // Remembered so the same requester stays attached to the feedback form across recompositions.
    val feedbackRequester = remember { BringIntoViewRequester() }
    // With skipPartiallyExpanded the sheet opens fully or not at all, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Back and the done button both send Close, so both exits reach the view model the same way.
    CmSuccessLayout(
        onBackClicked = { onEvent(BookingSuccessAction.Close) },
        scrollState = scrollState,
        headerContent = { _ ->
            Column {
                Text(
                    state.celebratoryTitle,
                    Modifier.placeholder(isPlaceholder),
                    color = AppTheme.colors.onInverseBackground,
                    style = AppTheme.typography.largeTitle
                )
                // The description line is left out entirely when it is null.
                state.celebratoryDescription?.let {
                    Text(
                        it,
                        Modifier.placeholder(isPlaceholder),
                        color = AppTheme.colors.onInverseBackground,
                        style = AppTheme.typography.body
                    )
                }
            }
        }
    ) {
        // Only the top end corner is rounded, on the theme's background colour.
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background, RoundedCornerShape(topEnd = CornerRadius.sheet))
                .padding(SpacingScale.screenPadding)
        ) {
            DetailText(state.emailText, state.email, isPlaceholder)
            Text(
                state.hotelName,
                Modifier.padding(top = SpacingScale.spacing16).placeholder(isPlaceholder),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline
            )
            // The whole address text is tappable and sends the event the state carries for it.
            Text(
                state.hotelAddress,
                Modifier
                    .placeholder(isPlaceholder)
                    .clickable { onEvent(state.hotelAddressEvent) },
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
            // No space is kept when there is no room image; otherwise it fills the width in a 16:9
            // box, cropped to fit.
            state.roomImageUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = SpacingScale.spacing16)
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    contentScale = ContentScale.Crop
                )
            }
            // Check-in and check-out each take half the row by equal weight, with date and time on
            // two lines.
            Row(Modifier.padding(top = SpacingScale.spacing16)) {
                DetailText(state.checkinLabel, "${state.checkinDate}\n${state.checkinTime}", isPlaceholder, Modifier.weight(1f))
                DetailText(state.checkoutLabel, "${state.checkoutDate}\n${state.checkoutTime}", isPlaceholder, Modifier.weight(1f))
            }
            Row(Modifier.padding(top = SpacingScale.spacing16)) {
                DetailText(state.guestsLabel, state.guests, isPlaceholder, Modifier.weight(1f))
                DetailText(state.roomsLabel, state.rooms, isPlaceholder, Modifier.weight(1f))
            }
            DetailText(state.bookingCodeLabel, state.bookingCode, isPlaceholder, Modifier.padding(top = SpacingScale.spacing16))
            // Each change is sent as EnableNotifications with the new value; what the toggle shows
            // comes from state.notificationDisplay.
            ToggleLine(
                display = state.notificationDisplay,
                modifier = Modifier.padding(top = SpacingScale.spacing16),
                loading = isPlaceholder,
                onCheckedChange = { onEvent(BookingSuccessAction.EnableNotifications(it)) }
            )
            Text(
                state.tagsHeader,
                Modifier.padding(top = SpacingScale.spacing16).placeholder(isPlaceholder),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline
            )
            // One chip per tag. The click sits after the background and before the inner padding,
            // so the padded chip is the touch target but the top gap above it is not.
            state.tags.forEach { tag ->
                Text(
                    tag.tag,
                    Modifier
                        .padding(top = SpacingScale.spacing16)
                        .placeholder(isPlaceholder)
                        .background(TagBackgroundColor, RoundedCornerShape(CornerRadius.badge))
                        .clickable { onEvent(tag.action) }
                        .padding(SpacingScale.badgePadding),
                    color = TagTextColor,
                    style = AppTheme.typography.body
                )
            }
            // Only a loaded form shows feedback; null and the other states show nothing.
            if (dialogState is ElteRexState.ElteRexForm) {
                // When the form reports a visibility change, the content scrolls to bring it into
                // view; this runs in a coroutine because bringIntoView suspends.
                ElteRex(
                    modifier = Modifier
                        .bringIntoViewRequester(feedbackRequester)
                        .fillMaxWidth(),
                    display = dialogState,
                    onFeedback = onFeedbackAction,
                    onVisibilityChanged = {
                        scope.launch { feedbackRequester.bringIntoView() }
                    }
                )
            }
            // The done button sends the same Close action as back.
            CMPrimaryButton(
                modifier = Modifier
                    .padding(top = SpacingScale.spacing16)
                    .fillMaxWidth(),
                text = state.doneButton,
                onClick = { onEvent(BookingSuccessAction.Close) }
            )
        }
    }

    // Shown while the state asks for it; either button closes it through the view model.
    if (state.showNotificationSheet) {
        // A swipe down or a tap outside sends the same CloseNotificationSheet as the dismiss
        // button, so the state can hide the sheet in either case.
        ModalBottomSheet(
            onDismissRequest = { onEvent(BookingSuccessAction.CloseNotificationSheet) },
            sheetState = sheetState,
            containerColor = AppTheme.colors.background,
        ) {
            // The positive button sends the event carried in the state, not a fixed action.
            CmNotificationDialog(
                display = state.notificationSheetDisplay,
                onPositiveButtonClicked = { onEvent(state.notificationConfirmSheetEvent) },
                onDismissButtonClicked = { onEvent(BookingSuccessAction.CloseNotificationSheet) },
                isLoading = isPlaceholder,
            )
        }
    }
}

/**
 * Label above value; the placeholder covers the pair as one block, and callers pass weight or top
 * padding through modifier.
 */
@Composable
private fun DetailText(label: String, value: String, isPlaceholder: Boolean, modifier: Modifier = Modifier) {
    Column(modifier.placeholder(isPlaceholder)) {
        Text(label, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        Text(value, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
    }
}
