/*
 * Draws a titled, horizontally scrolling row of room control buttons: one main control followed by
 * one button for each of six room features. Each button turns a press into a ReservationAction
 * sent through onEvent, but only when the display's destination is a
 * ReservationNavigationAction.RoomControl; with any other destination, presses do nothing.
 * ConvenienceRoomControlBlock builds the row and its accessibility collection info.
 * RoomControlButton draws one circular icon with a caption. roomControlButtonPress adds the click
 * handling and a shrink-on-press animation. While display.isLoading is true, the text and circles
 * show placeholders and both scrolling and pressing are disabled.
 */
package alertview

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.convenience.model.ReservationNavigationAction
import app.convenience3.ConvenienceRoomControlBlockDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import app.errors.IconRes
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.Palette9
import app.theme2.Palette16
import app.loading.placeholder
import app.compose.modifier.onlyIf
import accessibility2.mergeSemanticsWithClick

@Composable
fun ConvenienceRoomControlBlock(
    modifier: Modifier = Modifier,
    display: ConvenienceData<ConvenienceRoomControlBlockDisplay>,
    onEvent: (ReservationAction) -> Unit
) {
    // These values are read before the early return, so the remembered scroll position persists
    // through compositions in which data is null and nothing is drawn.
    val scrollState = rememberScrollState()
    val hapticFeedback = LocalHapticFeedback.current

    // When data is null, nothing is emitted at all, not even the title. The isLoading flag alone
    // does not bring up the placeholders.
    if (display.data == null) return
    Column(modifier = modifier) {
        Text(
            text = display.data.title,
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .semantics { heading() }
                .placeholder(visible = display.isLoading),
            color = AppTheme.colors.text,
            style = AppTheme.typography.h3
        )

        // IntrinsicSize.Max gives the row the height of its tallest button, for example when a
        // caption is taller than the others. The whole row is announced as one clickable node that
        // reads titleAccessibility.
        Row(
            modifier = Modifier
                .padding(top = Dimens.sectionSpacing)
                .height(IntrinsicSize.Max)
                .fillMaxWidth()
                .mergeSemanticsWithClick(display.data.titleAccessibility) {
                    // One row: the main control followed by six room controls.
                    collectionInfo = CollectionInfo(rowCount = 1, columnCount = 7)
                }
                .horizontalScroll(scrollState, enabled = !display.isLoading),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            // This edge spacer and the one at the end also take part in spacedBy. The visible gap
            // before the first button is therefore rowEdgeSpacing plus itemSpacing.
            Spacer(modifier = Modifier.width(Dimens.rowEdgeSpacing))

            // The main control sends a Media action built from the reservation instead of a page.
            // Index -1 selects the main icon.
            RoomControlButton(
                modifier = Modifier
                    .roomControlButtonPress(enabled = !display.isLoading) {
                        // Haptic feedback fires on touch presses only. The accessibility onClick
                        // below sends the same action without it, and returns true whether or not
                        // an action was sent.
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        (display.data.destination as? ReservationNavigationAction.RoomControl)?.let { roomControl ->
                            onEvent(
                                ReservationAction.Destination(
                                    ReservationNavigationAction.Media(roomControl.reservation),
                                    display.data.trackingKey,
                                    null
                                )
                            )
                        }
                    }
                    .mergeSemanticsWithClick(
                        display.data.mediaAccessibility,
                        onClick = {
                            (display.data.destination as? ReservationNavigationAction.RoomControl)?.let { roomControl ->
                                onEvent(
                                    ReservationAction.Destination(
                                        ReservationNavigationAction.Media(roomControl.reservation),
                                        display.data.trackingKey,
                                        null
                                    )
                                )
                            }
                            true
                        }
                    ) {
                        // The main control takes column 0, so the six feature buttons can take
                        // columns 1 to 6 within the declared columnCount of 7.
                        collectionItemInfo = CollectionItemInfo(rowIndex = 0, rowSpan = 1, columnIndex = 0, columnSpan = 1)
                    },
                name = display.data.mediaText,
                index = -1,
                isLoading = display.isLoading,
            )

            with(display.data) {
                // The order of this list sets both the icon RoomControlButton picks for each index
                // (0 to 5) and the selectedControlIndex that is sent: the hub's page of that index
                // (PageLocator). A seventh entry would make
                // RoomControlButton throw.
                listOf(
                    colorsText to colorsAccessibility,
                    lightsText to lightsAccessibility,
                    blindsText to blindsAccessibility,
                    curtainsText to curtainsAccessibility,
                    climateText to climateAccessibility,
                    moodsText to moodsAccessibility,
                )
            }.forEachIndexed { index, (name, accessibilityData) ->
                RoomControlButton(
                    modifier = Modifier
                        .roomControlButtonPress(enabled = !display.isLoading) {
                            // Each feature button sends the RoomControl destination copied with
                            // page set to its list position. For example, the blinds entry at
                            // index 2 sends page = 2 and is announced as column 3.
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            (display.data.destination as? ReservationNavigationAction.RoomControl)?.let { roomControl ->
                                onEvent(
                                    ReservationAction.Destination(
                                        roomControl.copy(page = index),
                                        display.data.trackingKey,
                                        null
                                    )
                                )
                            }
                        }
                        .mergeSemanticsWithClick(
                            accessibilityData,
                            onClick = {
                                (display.data.destination as? ReservationNavigationAction.RoomControl)?.let { roomControl ->
                                    onEvent(
                                        ReservationAction.Destination(
                                            roomControl.copy(page = index),
                                            display.data.trackingKey,
                                            null
                                        )
                                    )
                                }
                                true
                            }
                        ) {
                            // The column is shifted by one because column 0 belongs to the main
                            // control.
                            collectionItemInfo = CollectionItemInfo(
                                rowIndex = 0,
                                rowSpan = 1,
                                columnIndex = index + 1,
                                columnSpan = 1
                            )
                        },
                    name = name,
                    index = index,
                    isLoading = display.isLoading,
                )
            }

            // This trailing spacer keeps the end margin symmetric with the leading one once the
            // row is scrolled to its end.
            Spacer(modifier = Modifier.width(Dimens.rowEdgeSpacing))
        }
    }
}

/**
 * Draws one circular icon with its caption beneath it. The caller supplies click handling and
 * semantics through the modifier.
 */
@Composable
private fun RoomControlButton(modifier: Modifier = Modifier, name: String, index: Int, isLoading: Boolean) {
    // Index -1 is the main control, the others follow the display order.
    val iconRes = when (index) {
        -1 -> IconRes.roomControlMain
        // Indices 0 to 5 must match the order of the list in ConvenienceRoomControlBlock.
        // Reordering either one alone pairs labels with the wrong icons.
        0 -> IconRes.roomControlFirst
        1 -> IconRes.roomControlSecond
        2 -> IconRes.roomControlThird
        3 -> IconRes.roomControlFourth
        4 -> IconRes.roomControlFifth
        5 -> IconRes.roomControlSixth
        else -> throw IllegalArgumentException("No room control exists for index $index")
    }

    // Icon and caption are centred horizontally in the column.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The shadow is dropped while loading so it does not show around the placeholder. In dark
        // theme the circle uses the surface colour; otherwise it uses Palette9.
        Box(
            modifier = Modifier
                .onlyIf(!isLoading) { shadow(Dimens.buttonElevation, CircleShape) }
                .background(if (isSystemInDarkTheme()) AppTheme.colors.surface else Palette9, CircleShape)
                .placeholder(visible = isLoading, shape = CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Every icon except index 0 is tinted with Palette16, and that includes the main
            // control at -1. The icon at index 0 keeps its own colours.
            Image(
                painterResource(iconRes), null, // Read by container
                modifier = Modifier.size(80.dp),
                colorFilter = if (index != 0) ColorFilter.tint(Palette16) else null
            )
        }

        Text(
            text = name,
            modifier = Modifier
                .padding(top = Dimens.labelSpacing)
                .placeholder(visible = isLoading),
            color = AppTheme.colors.text,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * composed gives each button its own remembered interaction source and animation state. Without
 * it, these would be shared across every button that uses this modifier.
 */
private fun Modifier.roomControlButtonPress(enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    // The same source feeds both clickable and the pressed state, so the scale follows exactly the
    // presses that clickable registers.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The button shrinks to 95% over 100 ms while pressed and returns to full size on release. A
    // disabled button never shrinks, even if a press is reported.
    val scale by animateFloatAsState(
        targetValue = if (isPressed && enabled) 0.95F else 1.0F,
        animationSpec = tween(durationMillis = 100),
        label = "Room control button press animation"
    )
    // With indication set to null there is no ripple, so the scale change is the only press
    // feedback. graphicsLayer scales only the drawing; layout size and spacing stay the same.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    ).graphicsLayer(scaleX = scale, scaleY = scale)
}
