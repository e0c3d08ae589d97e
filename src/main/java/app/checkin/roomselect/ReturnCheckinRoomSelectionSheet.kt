/*
 * Shows a bottom sheet with a title, a description, room number, floor and view, and accept and
 * decline buttons, all driven by a view model's state. The entry composable gets the view model
 * from the hosting activity, collects its state and animates the sheet in whenever that state is
 * not Hidden. Data and Loading states draw the same content; Loading passes placeholder data and
 * turns on the shimmer. The close, accept and decline controls each carry an optional event, which
 * is passed to the view model's onEvent only when it is non-null.
 */
package app.checkin.roomselect

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkin.roomselection.ReturnCheckinRoomSelectionViewModel
import app.checkin.roomselection2.ReturnCheckinRoomSelectionSheetRoomData as RoomInfo
import app.checkin.roomselection2.SheetEvent
import app.checkin.roomselection2.SheetState
import ui.clickable.noRippleClickable as plainClickable
import app.compose.modifier.onlyIf
import app.compose.text.infoText
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.findComponentActivity
import app.loading.placeholder as shimmerPlaceholder
import app.presentation.buttons.PrimaryButton
import app.presentation.buttons.SecondaryButton
import app.resources2.R
import app.theme2.AppTheme
import app.theme2.CornerRadius
import app.theme2.IconSize
import app.theme2.SpacingScale

@Composable
fun ReturnCheckinRoomSelectionSheet() {
    // The !! throws if no component activity is found from the current context, so this sheet can
    // only be hosted inside one.
    val activity = LocalContext.current.findComponentActivity()!!
    // Scoping to the activity means every call here in that activity gets one shared view model
    // instance, kept across recompositions and configuration changes; the factory only runs when
    // the activity has no instance stored yet.
    val viewModel = ViewModelProvider(
        activity,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds this one view model, so the
                // unchecked cast only holds for the class requested below.
                return PresentationComponentProvider.getPresentationComponent().returnCheckinRoomSelectionViewModel() as T
            }
        }
    )[ReturnCheckinRoomSelectionViewModel::class.java]
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // A full-size empty Box that appears and disappears with the default transition whenever the
    // sheet does.
    AnimatedVisibility(
        visible = uiState !is SheetState.Hidden
    ) {
        Box(Modifier.fillMaxSize())
    }
    AnimatedVisibility(
        visible = uiState !is SheetState.Hidden,
        enter = slideInVertically(animationSpec = tween(250, easing = LinearEasing)) { it },
        exit = slideOutVertically(animationSpec = tween(250, easing = LinearEasing)) { it },
    ) {
        // Copying into a local val allows smart casts, which the delegated uiState property cannot
        // get.
        when (val content = uiState) {
            is SheetState.Data -> {
                ReturnCheckinRoomSelectionSheetContent(viewModel::onEvent, content, false)
            }

            is SheetState.Loading -> {
                // Loading shows the placeholder content under a shimmer
                ReturnCheckinRoomSelectionSheetContent(
                    viewModel::onEvent,
                    content.placeholder,
                    true
                )
            }

            else -> {
                // This also covers Hidden: during the exit slide the state is already Hidden, so
                // an empty Box slides out rather than the last content.
                Box(Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * The loading flag only controls the shimmer; each button's own loading and enabled values come
 * from display.
 */
@Composable
fun ReturnCheckinRoomSelectionSheetContent(
    onEvent: (SheetEvent) -> Unit,
    display: SheetState.Data,
    loading: Boolean
) {
    // BottomStart pins the column to the bottom edge of the full-size box.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomStart
    ) {
        // The background is applied before the padding, so the colour and rounded top corners also
        // cover the padded margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AppTheme.colors.backgroundPrimary,
                    RoundedCornerShape(topStart = CornerRadius.large, topEnd = CornerRadius.large)
                )
                .padding(SpacingScale.medium)
                .padding()
        ) {
            Row(
                modifier = Modifier.padding(top = SpacingScale.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = display.title,
                    modifier = Modifier.shimmerPlaceholder(loading),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.titleLarge
                )
                Spacer(Modifier.weight(1f))
                // The grip icon acts as the close control, but it only becomes tappable, with no
                // ripple, when close.enabled is true.
                Image(
                    painter = painterResource(R.drawable.ic_sheet_grip),
                    contentDescription = null,
                    modifier = Modifier
                        .size(IconSize.medium)
                        .onlyIf(display.close.enabled) {
                            plainClickable {
                                // If close has no event, a tap does nothing.
                                display.close.event?.let { onEvent(it) }
                            }
                        },
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary)
                )
            }
            Text(
                text = display.description,
                modifier = Modifier
                    .padding(top = SpacingScale.medium)
                    .shimmerPlaceholder(loading),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyMedium
            )
            // With equal weights of 1, each of the three columns gets a third of the row width.
            Row(
                modifier = Modifier.padding(top = SpacingScale.medium)
            ) {
                RoomInformation(
                    modifier = Modifier.weight(1f),
                    roomInfo = display.roomNumber,
                    loading = loading
                )
                RoomInformation(
                    modifier = Modifier.weight(1f),
                    roomInfo = display.floor,
                    loading = loading
                )
                RoomInformation(
                    modifier = Modifier.weight(1f),
                    roomInfo = display.view,
                    loading = loading
                )
            }
            // When loading is true the whole button is shimmered; accept.loading is a separate
            // state handled by the button itself.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = SpacingScale.large)
                    .fillMaxWidth()
                    .shimmerPlaceholder(loading),
                label = display.accept.text,
                onClick = { display.accept.event?.let { onEvent(it) } },
                loading = display.accept.loading,
                enabled = display.accept.enabled,
            )
            SecondaryButton(
                modifier = Modifier
                    .padding(top = SpacingScale.extraSmall)
                    .fillMaxWidth()
                    .shimmerPlaceholder(loading),
                label = display.decline.text,
                onClick = { display.decline.event?.let { onEvent(it) } },
                loading = display.decline.loading,
                enabled = display.decline.enabled,
            )
            // A spacer as tall as the navigation bar inset keeps the buttons clear of the system
            // navigation bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

/**
 * Shows one label and value pair, such as a floor, as a single column.
 */
@Composable
private fun RoomInformation(modifier: Modifier, roomInfo: RoomInfo, loading: Boolean) {
    Column(
        modifier = modifier
            .clearAndSetSemantics { contentDescription = roomInfo.label + " " + roomInfo.text }
    ) {
        Text(
            text = roomInfo.label,
            modifier = Modifier
                .infoText()
                .shimmerPlaceholder(loading),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.labelSmall
        )
        // The value sits an extraSmall gap below its label.
        Text(
            text = roomInfo.text,
            modifier = Modifier
                .infoText()
                .padding(top = SpacingScale.extraSmall)
                .shimmerPlaceholder(loading),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyLarge
        )
    }
}
