/*
 * Shows a floor picker screen that sends every user choice upward as a SelectRoomFloorEvent and
 * draws only what the passed-in SelectRoomFloorState.Data holds. selectRoomFloorContent stacks the
 * layers in a Box: a background image, a column of floor rows with fading edges, the action
 * buttons, and then a title and header row drawn on top. Each floor row comes from floorToggle.
 * The scrolling list's fade comes from drawContentWithBrush. The loading flag does not block the
 * rows or buttons. It only puts placeholders over them and turns off the header tap.
 */
package checkin.floor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import app.loading.placeholder as loadingPlaceholder
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.CMRadioButton
import app.presentation.buttons.PrimaryButton
import app.presentation.buttons.SecondaryButton
import app.roomfloor.SelectRoomFloorEvent
import app.roomfloor.SelectRoomFloorFloorDisplay
import app.roomfloor.SelectRoomFloorState
import app.theme2.AppTheme
import app.theme2.Dimens
import icons.R as IconsR
import resources.R
import theme.IconSizes
import ui.clickable.noRippleClickable

/**
 * Draws one floor as a radio row. A row that is not enabled is still laid out, but it is drawn at
 * half opacity and it ignores taps.
 */
@Composable
private fun floorToggle(
    modifier: Modifier,
    onEvent: (SelectRoomFloorEvent) -> Unit,
    floor: SelectRoomFloorFloorDisplay,
    loading: Boolean,
) {
    // Both the row and the radio button share this guard, so a tap on either one emits floor.event
    // only while floor.enabled is true.
    val onClick = {
        if (floor.enabled) {
            onEvent(floor.event)
        }
    }
    // mergeDescendants makes the radio button and its label one accessibility node that is
    // announced with floorText. alpha comes after semantics, so it only dims the row on screen.
    Row(
        modifier = modifier
            .noRippleClickable(onClick)
            .semantics(mergeDescendants = true) {
                // These properties mirror floor.enabled and floor.isSelected, so screen readers
                // report the same disabled and selected state that is drawn.
                role = Role.RadioButton
                if (!floor.enabled) disabled()
                selected = floor.isSelected
                contentDescription = floor.floorText
            }
            .alpha(if (floor.enabled) 1.0f else 0.5f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // checked comes straight from floor.isSelected, so the toggle only changes when new state
        // arrives after onEvent.
        CMRadioButton(
            selected = floor.isSelected,
            onClick = onClick,
            modifier = Modifier
                .padding(start = Dimens.toggleStartPadding)
                .loadingPlaceholder(visible = loading),
        )
        // The label has its own placeholder, so while loading is true it is masked separately from
        // the radio button.
        Text(
            modifier = Modifier
                .padding(start = Dimens.itemSpacing)
                .loadingPlaceholder(visible = loading),
            text = floor.floorText,
            color = AppTheme.colors.onBackground,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * Builds the floor picker. It draws a background with top and bottom images, a fading scrollable
 * list of floor rows, an optional secondary button, a primary button, the title, and a header
 * action row. Back presses always emit SelectRoomFloorEvent.Back.
 */
@Composable
fun selectRoomFloorContent(
    onEvent: (SelectRoomFloorEvent) -> Unit,
    state: SelectRoomFloorState.Data,
    loading: Boolean,
) {
    // The scroll state is remembered, so the list keeps its position across recompositions.
    val centerColumnState = rememberScrollState()
    // Screen width in dp
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // The whole screen sits inside the system-bar insets, and the back action always emits
    // SelectRoomFloorEvent.Back no matter what state holds.
    CMBackButtonLayout(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        onClick = { onEvent(SelectRoomFloorEvent.Back) },
        accessibilityData = state.backButtonAccessibilityData,
    ) {
        // Box children are drawn in order, so the bottom image, the title and the header row paint
        // over the list and the buttons that come before them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background),
        ) {
            // Moving the image up by curveOffset lets its top edge go past the Box bounds.
            Image(
                painter = painterResource(R.drawable.floor_background_top),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = -Dimens.curveOffset),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(AppTheme.colors.surface),
            )
            // When used as a DstIn mask, this brush goes from transparent to opaque over the top
            // 20% of the list's height. For example, content at 10% of the height is drawn at
            // about half alpha.
            val topFade = Brush.verticalGradient(0.0f to Color.Transparent, 0.2f to Color.Black)
            // This brush keeps the list fully visible down to 85% of its height and then fades it
            // to transparent at the bottom edge.
            val bottomFade = Brush.verticalGradient(0.85f to Color.Black, 1.0f to Color.Transparent)
            Column(modifier = Modifier.fillMaxSize()) {
                // topSpace grows with screen width. For example, a 360dp wide screen gives 90dp,
                // which is used both as padding above the list and as a spacer inside it.
                val topSpace = (screenWidth / 4.0f).dp
                // The masks come before verticalScroll, so they fade the fixed viewport rather
                // than the scrolled content. weight(1, fill = false) lets the list be shorter than
                // the space that is free but never taller, so the buttons below always stay on
                // screen.
                Column(
                    modifier = Modifier
                        .padding(top = topSpace)
                        .drawContentWithBrush(topFade)
                        .drawContentWithBrush(bottomFade)
                        .verticalScroll(centerColumnState)
                        .weight(1.0f, fill = false),
                ) {
                    // This spacer scrolls with the rows, so at rest the first floor sits below the
                    // top fade. It only fades out once it is scrolled up.
                    Spacer(Modifier.height(topSpace))
                    // Rows follow the order of state.floors, and an empty list leaves only the two
                    // spacers.
                    for (floor in state.floors) {
                        floorToggle(Modifier.fillMaxWidth(), onEvent, floor, loading)
                    }
                    // The trailing spacer lets the last floor be scrolled up out of the bottom
                    // fade band.
                    Spacer(Modifier.height(Dimens.bottomSpacerHeight))
                }
                // When roomOptions is null, no secondary button is added and the primary button
                // moves up.
                state.roomOptions?.let { roomOptions ->
                    SecondaryButton(
                        modifier = Modifier
                            .semantics { traversalIndex = 1.0f }
                            .padding(horizontal = Dimens.buttonHorizontalPadding)
                            .fillMaxWidth()
                            .loadingPlaceholder(visible = loading),
                        label = roomOptions.title,
                        onClick = { onEvent(roomOptions.event) },
                        labelColor = AppTheme.colors.onBackground,
                        borderColor = AppTheme.colors.onBackground,
                    )
                }
                // Lower traversalIndex values are visited earlier, and unset nodes count as 0.
                // That gives the order title and header (-1), then the floors, then the secondary
                // button (1), then this button (2). The spinner follows confirmButton.isLoading
                // and not the screen-wide loading flag.
                PrimaryButton(
                    modifier = Modifier
                        .semantics { traversalIndex = 2.0f }
                        .padding(
                            start = Dimens.buttonHorizontalPadding,
                            top = Dimens.contentPadding,
                            end = Dimens.buttonHorizontalPadding,
                            bottom = Dimens.buttonHorizontalPadding,
                        )
                        .fillMaxWidth()
                        .loadingPlaceholder(visible = loading),
                    label = state.confirmButton.title,
                    onClick = { onEvent(state.confirmButton.event) },
                    accessibilityData = state.confirmButton.accessibilityData,
                    loading = state.confirmButton.isLoading,
                    enabled = state.confirmButton.enabled,
                )
            }
            // The bottom image is tinted with surfaceVariant, while the top image uses surface.
            Image(
                painter = painterResource(R.drawable.floor_background_bottom),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = -Dimens.curveOffset)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(AppTheme.colors.surfaceVariant),
            )
            // The title is pushed down by curveOffset to match the shifted images.
            Text(
                modifier = Modifier
                    .semantics { traversalIndex = -1.0f }
                    .padding(start = Dimens.contentPadding, top = Dimens.curveOffset, end = Dimens.contentPadding)
                    .loadingPlaceholder(visible = loading),
                text = state.title,
                color = AppTheme.colors.onBackground,
                style = AppTheme.typography.title,
            )
            // Header taps are turned off while loading is true.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable(enabled = !loading) { onEvent(state.roomInfo.event) }
                    .semantics { traversalIndex = -1.0f }
                    .padding(top = Dimens.headerTopPadding, end = Dimens.headerEndPadding),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header text and its icon each get a placeholder, and the icon's placeholder
                // is round to match its circular shape.
                Text(
                    modifier = Modifier
                        .padding(end = Dimens.itemSpacing)
                        .loadingPlaceholder(visible = loading),
                    text = state.roomInfo.title,
                    color = AppTheme.colors.onBackground,
                    style = AppTheme.typography.label,
                )
                // The icon has no content description, so the header row is announced only through
                // its text.
                Image(
                    painter = painterResource(IconsR.drawable.ic_header_action),
                    contentDescription = null,
                    modifier = Modifier
                        .size(IconSizes.action)
                        .loadingPlaceholder(visible = loading, shape = CircleShape),
                    colorFilter = ColorFilter.tint(AppTheme.colors.onBackground),
                )
            }
        }
    }
}

/**
 * Draws the content in an offscreen layer and masks it with [brush] (DstIn).
 */
fun Modifier.drawContentWithBrush(brush: Brush): Modifier {
    // The offscreen layer confines the DstIn blend to this content. Without it, the mask would
    // also erase the background already drawn beneath. When the modifier is chained twice, each
    // call makes its own layer, so the two masks multiply.
    return graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            // DstIn keeps the content drawn just before and scales its alpha by the brush alpha at
            // each point. Where the brush is transparent, the content disappears.
            drawRect(brush, blendMode = BlendMode.DstIn)
        }
}
