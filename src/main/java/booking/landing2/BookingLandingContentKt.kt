/*
 * Draws a scrollable booking landing screen in Jetpack Compose. It has a dark header with a title
 * over a looping Lottie airplane animation, then a shadowed form card, then an optional
 * ConvenienceTelriNor section. All shown text and every event come from a LandingState.Data. Every
 * user interaction becomes a BookingAction passed to the single onEvent callback, and the
 * composables keep no form values of their own. While isLoading is true, the selectors, amount
 * rows and promo field draw with the placeholder modifier. An optional SharedFlow lets the caller
 * scroll the screen back to the top.
 */
package booking.landing2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.compose.animation.buttonPress
import app.compose.layout.amountText
import app.compose.modifier.onlyIf
import app.compose.text.SelectorTextField as CMSelectorTextField
import app.compose.text.CMTextField
import app.convenience2.ReservationAction
import app.keycard.viewmodel.launchOnCreate
import app.loading.placeholder
import app.presentation.buttons.CMPrimaryButton
import app.theme2.AppTheme
import app.theme2.Corners
import app.theme2.Dimens
import app.theme2.OdysseyBlack
import app.theme2.OdysseyWhite
import app.theme2.SpacingScale
import app.ui.R
import app.ui.extensions.collectNonNull
import alertview.ConvenienceTelriNor
import booking.navigation.BookingLandingAmountSelectorField as AmountSelectorField
import booking.navigation.BookingAction
import booking.navigation.LandingState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Draws one row: a label, a minus icon, the current amount and a plus icon. A tap or accessibility
 * click sends display.decreaseEvent or display.increaseEvent only when that event is non-null;
 * otherwise nothing is sent. The enabled flags change only opacity here, to half alpha. Whether an
 * event is present is what decides if a click dispatches anything. BookingLandingContent uses this
 * row twice, for rooms and for guests.
 */
@Composable
public fun BookingLandingAmountSelector(
    modifier: Modifier = Modifier,
    onEvent: (BookingAction) -> Unit,
    display: AmountSelectorField,
    isLoading: Boolean,
) {
    Row(
        modifier = modifier.padding(vertical = SpacingScale.spacing12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label node's semantics are replaced by the label and amount joined with a space. For
        // example, label "Rooms" and content "2" are announced as "Rooms 2".
        Text(
            text = display.label,
            modifier = Modifier
                .clearAndSetSemantics { contentDescription = display.label + " " + display.content }
                .placeholder(isLoading),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        // weight(1f) takes all leftover width in the row, pushing the icons and the amount to the
        // trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_decrease),
            contentDescription = null,
            modifier = Modifier
                .clearAndSetSemantics {
                    // This node's semantics are replaced wholesale. A null accessibility data
                    // gives no description and an unlabelled click action. The action lambda
                    // sends the same event as a tap through buttonPress below and reports itself
                    // as handled.
                    contentDescription = display.decreaseAccessibilityData?.label ?: ""
                    onClick(label = display.decreaseAccessibilityData?.action) {
                        display.decreaseEvent?.let { onEvent(it) }
                        true
                    }
                }
                .size(Dimens.iconSize)
                .buttonPress(onClick = { display.decreaseEvent?.let { onEvent(it) } })
                .onlyIf(condition = !display.decreaseEnabled, builder = { alpha(0.5f) })
                .placeholder(isLoading),
        )
        // Shows display.content between the two icons, padded horizontally so the icons do not
        // touch it.
        Text(
            text = display.content,
            modifier = Modifier
                .padding(horizontal = SpacingScale.amountPadding)
                .amountText()
                .placeholder(isLoading),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        // Mirrors the decrease icon using the increase fields, with the same null handling:
        // missing accessibility data gives an empty description and an unlabelled action.
        Image(
            painter = painterResource(R.drawable.ic_increase),
            contentDescription = null,
            modifier = Modifier
                .clearAndSetSemantics {
                    contentDescription = display.increaseAccessibilityData?.label ?: ""
                    onClick(label = display.increaseAccessibilityData?.action) {
                        display.increaseEvent?.let { onEvent(it) }
                        true
                    }
                }
                .size(Dimens.iconSize)
                .buttonPress(onClick = { display.increaseEvent?.let { onEvent(it) } })
                .onlyIf(condition = !display.increaseEnabled, builder = { alpha(0.5f) })
                .placeholder(isLoading),
        )
    }
}

/**
 * Builds the whole landing screen from display. When flow is left null, no scroll-to-top collector
 * is started.
 */
@Composable
public fun BookingLandingContent(
    onEvent: (BookingAction) -> Unit,
    display: LandingState.Data,
    isLoading: Boolean,
    flow: SharedFlow<Unit>? = null,
) {
    // The composition loads from the asset plane/airplane.json, with bitmaps from plane/images. It
    // is null until loading finishes, and LottieAnimation draws nothing until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("plane/airplane.json"),
        imageAssetsFolder = "plane/images",
    )
    // This state is shared by the Column's verticalScroll and the flow collector below, so a
    // scrollTo(0) there moves this column.
    val scrollState = rememberScrollState()
    // Each scroll runs in its own coroutine in this composition-bound scope. The collector
    // therefore moves on to the next emission without waiting for the scroll to finish.
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Scrolls back to the top whenever the flow emits.
    lifecycleOwner.launchOnCreate(display) {
        // The safe call skips collection entirely when flow is null. Each emission scrolls to
        // offset 0.
        launch { flow?.collectNonNull { coroutineScope.launch { scrollState.scrollTo(0) } } }
    }
    Column(modifier = Modifier.verticalScroll(scrollState)) {
        // The header height follows from aspectRatio(1.5f): at 360dp width it is 240dp tall. The
        // clip keeps the enlarged, shifted animation from drawing outside this box.
        Box(
            modifier = Modifier
                .aspectRatio(1.5f)
                .clip(RectangleShape)
                .fillMaxWidth()
                .background(OdysseyBlack),
            contentAlignment = Alignment.CenterStart,
        ) {
            // zIndex(1f) draws the title above the LottieAnimation, which is a later sibling and
            // would otherwise paint over it. The merged semantics with heading() make a screen
            // reader announce the title as a single heading.
            Column(
                modifier = Modifier
                    .zIndex(1f)
                    .semantics(mergeDescendants = true) { heading() }
                    .padding(start = SpacingScale.spacing6Alt)
                    .buttonPress(onClick = {}),
            ) {
                Row {
                    Text(
                        text = display.title,
                        modifier = Modifier.padding(bottom = SpacingScale.spacing6Alt),
                        color = OdysseyWhite,
                        style = AppTheme.typography.title,
                    )
                }
            }
            // The animation is 375 by 320dp, moved up 75dp and scaled by 1.3 around its centre, so
            // it draws about 487.5 by 416dp. That is larger than the header, and the box's clip
            // crops the excess. IterateForever loops it for as long as it is shown.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .width(375.dp)
                    .height(320.dp)
                    .offset(y = (-75).dp)
                    .scale(1.3f),
                iterations = LottieConstants.IterateForever,
            )
        }
        // offset moves the form only where it is drawn, not where it is laid out. Siblings below
        // are placed as if the form were not shifted.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = SpacingScale.formOffset)
                .padding(horizontal = SpacingScale.spacing6Alt),
            verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing6Alt),
        ) {
            // The shadow and background use the same rounded shape so the shadow follows the
            // card's outline. The padding comes last so it spaces the contents inside the card.
            Column(
                modifier = Modifier
                    .shadow(elevation = Dimens.cardElevation, shape = RoundedCornerShape(Corners.card))
                    .fillMaxWidth()
                    .background(
                        // Dark theme uses its own card background.
                        color = if (isSystemInDarkTheme()) AppTheme.colors.cardBackgroundDark else AppTheme.colors.cardBackground,
                        shape = RoundedCornerShape(Corners.card),
                    )
                    .padding(SpacingScale.spacing12),
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Unlike the amount rows, the field's own semantics are kept and an extra
                    // click action is added. That action sends the same event as a tap. A null
                    // event makes both a no-op, though the action still reports itself handled.
                    CMSelectorTextField(
                        modifier = Modifier
                            .semantics { onClick(label = display.hotelSelector.accessibilityData?.action) { display.hotelSelector.event?.let { onEvent(it) }; true } }
                            .buttonPress(onClick = { display.hotelSelector.event?.let { onEvent(it) } })
                            .placeholder(isLoading),
                        label = display.hotelSelector.label,
                        value = display.hotelSelector.content,
                    )
                    // The dates selector behaves like the hotel selector, spaced below it and
                    // showing a calendar icon.
                    CMSelectorTextField(
                        modifier = Modifier
                            .semantics { onClick(label = display.dates.accessibilityData?.action) { display.dates.event?.let { onEvent(it) }; true } }
                            .padding(top = SpacingScale.spacing12)
                            .buttonPress(onClick = { display.dates.event?.let { onEvent(it) } })
                            .placeholder(isLoading),
                        label = display.dates.label,
                        value = display.dates.content,
                        iconRes = R.drawable.ic_calendar,
                    )
                    // Only the rooms row gets extra top spacing. The guests row that follows is
                    // separated just by each row's own vertical padding.
                    BookingLandingAmountSelector(
                        modifier = Modifier.padding(top = SpacingScale.spacing12),
                        onEvent = onEvent,
                        display = display.rooms,
                        isLoading = isLoading,
                    )
                    BookingLandingAmountSelector(
                        onEvent = onEvent,
                        display = display.guests,
                        isLoading = isLoading,
                    )
                    // Each edit sends BookingAction.PromoCode with the whole new text. The field
                    // shows display.promoCode.content, so typed text appears only once the caller
                    // supplies new state containing it.
                    CMTextField(
                        placeholder = display.promoCode.label,
                        value = display.promoCode.content,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = SpacingScale.spacing12)
                            .placeholder(isLoading),
                        onValueChanged = { onEvent(BookingAction.PromoCode(it)) },
                    )
                    // The button has no placeholder modifier, so it stays fully drawn while
                    // loading. A null continue event makes a tap do nothing.
                    CMPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = SpacingScale.spacing6Alt),
                        text = display.continueButton.label,
                        onClick = { display.continueButton.event?.let { onEvent(it) } },
                        accessibilityData = display.continueButton.accessibilityData,
                    )
                }
            }
        }
        // This section is added only when telriNorDisplay is non-null. Three ReservationAction
        // cases are translated into matching BookingActions carrying their hotel codes or
        // destination. Any other ReservationAction is dropped by the else branch.
        display.telriNorDisplay?.let { telriNor ->
            ConvenienceTelriNor(
                modifier = Modifier,
                display = telriNor,
                isLoading = isLoading,
                onEvent = { action: ReservationAction ->
                    when (action) {
                        is ReservationAction.RequestTelriNorPrice -> onEvent(BookingAction.RequestTelriNorPrice(action.hotelCode))
                        is ReservationAction.Destination -> onEvent(BookingAction.OpenDestination(action.destination))
                        is ReservationAction.TelriNorLoaded -> onEvent(BookingAction.TelriNorLoaded(action.hotelCodes))
                        else -> {}
                    }
                },
            )
        }
        // This spacer sits inside the scrolling column, so the last content can scroll clear of
        // the bottom edge by bottomSpacing.
        Spacer(modifier = Modifier.height(SpacingScale.bottomSpacing))
    }
}
