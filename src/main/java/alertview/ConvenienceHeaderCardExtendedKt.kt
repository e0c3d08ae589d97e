/*
 * Draws the extended booking header card as a run of sibling composables, and the caller's layout
 * decides how they stack. In order it emits an optional highlight, a title row with a chevron, an
 * optional address link, then either a hotel image or a divider, a check-in/check-out block, and
 * the primary and secondary buttons. Each tap is reported through onEvent. Navigable targets send
 * ReservationAction.Destination, and non-navigable areas send InvalidCardTap with a fixed key
 * string. Most elements take placeholder(display.isLoading), so the whole card switches to its
 * loading look from that one flag.
 */
package alertview

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.convenience.model.ReservationNavigationAction
import app.convenience.model.ReservationState
import app.convenience2.BookingCardDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import app.loading.placeholder
import app.theme2.AppTheme
import app.theme2.DarkDivider
import app.theme2.Palette3
import app.theme2.SpacingScale
import app.errors.IconRes
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMSecondaryButton
import app.compose.animation.buttonPress
import app.compose.modifier.ifNotNull
import accessibility2.withClickSemantics
import accessibility2.mergeDescendants
import accessibility2.mergeSemanticsWithClick
import accessibility2.clearSemantics

/**
 * Emits nothing when display.data is null. Otherwise data must carry checkinTitle, checkinDate,
 * checkinTime, checkoutTitle, checkoutDate, checkoutTime and secondaryCta, because each is
 * force-unwrapped below and a null one throws during composition.
 */
@Composable
internal fun ConvenienceHeaderCardExtended(
    display: ConvenienceData<BookingCardDisplay.Extended>,
    onEvent: ((ReservationAction) -> Unit),
) {
    // The later unguarded reads of display.data depend on this early return having ruled out null.
    if (display.data == null) return
    // Only the four date and time texts use this colour. AFTER_STAY gives Palette3, and every
    // other state, IN_HOUSE included, gives the theme palette.
    val dateTextColor =
        if (display.data.state ==
            ReservationState.AFTER_STAY
        ) {
            Palette3
        } else {
            AppTheme.colors.palette
        }

    // Rendered only when highlight is non-null. Its merged semantics mark it as a heading and take
    // the label from highlightAccessibility.
    display.data.highlight?.let { title ->
        HeaderCardHighlight(
            title,
            Modifier
                .mergeSemanticsWithClick(display.data.highlightAccessibility) { heading() }
                .placeholder(display.isLoading)
                .pointerInput(Unit) {
                    // The tap key depends on state. An IN_HOUSE booking sends
                    // "contextual_card_checkout_roomnumber", and any other state sends
                    // "contextual_card_tap_highlight".
                    detectTapGestures(
                        onTap = {
                            if (display.data.state == ReservationState.IN_HOUSE) {
                                onEvent.invoke(ReservationAction.InvalidCardTap("contextual_card_checkout_roomnumber"))
                            } else {
                                onEvent.invoke(ReservationAction.InvalidCardTap("contextual_card_tap_highlight"))
                            }
                        },
                    )
                },
            display.data.highlightStyle,
        )
    }

    // Here the address supplies only the accessibility data for the merged click node. The same
    // address is read again further down to draw the visible link.
    val headerLink = display.data.address
    // The column merges its children into one node with the Button role. The title, chevron and
    // link each call clearSemantics, so a screen reader meets only this node. Its click lambda
    // returns true exactly when it sent an event.
    Column(
        modifier = Modifier
            .mergeDescendants(true)
            .withClickSemantics(
                headerLink?.accessibilityData,
                {
                    // Forwards the highlight's destination and reports whether the click was handled.
                    if (display.data.title?.destination != null && display.data.title.trackingKey != null) {
                        onEvent.invoke(
                            ReservationAction.Destination(
                                destination = display.data.title.destination,
                                trackingKey = display.data.title.trackingKey,
                                params = display.data.title.trackingParams,
                            ),
                        )
                    }
                    // This mirrors the guard above. For example, a title with a destination but a
                    // null trackingKey sends nothing and returns false.
                    display.data.title?.destination != null && display.data.title.trackingKey != null
                },
            ) { role = Role.Button },
    ) {
        // A top padding of spacing4 separates the title row from whatever the caller placed above
        // it.
        Row(modifier = Modifier.padding(top = SpacingScale.spacing4)) {
            // Weight 1f lets the title take the width left over beside the chevron. A null title
            // or text shows as an empty string. The press handler is attached only when title is
            // non-null.
            Text(
                text = display.data.title?.text.orEmpty(),
                modifier = Modifier
                    .weight(1f)
                    .placeholder(display.isLoading)
                    .clearSemantics()
                    .ifNotNull(display.data.title) { title ->
                        buttonPress {
                            // Both destination and trackingKey must be non-null before a
                            // Destination is sent. Otherwise a press does nothing.
                            if (title.destination != null && title.trackingKey != null) {
                                onEvent.invoke(
                                    ReservationAction.Destination(
                                        destination = title.destination,
                                        trackingKey = title.trackingKey,
                                        params = title.trackingParams,
                                    ),
                                )
                            }
                        }
                    },
                color = AppTheme.colors.palette,
                style = AppTheme.typography.heading,
            )

            // A null contentDescription and cleared semantics keep the chevron out of the
            // accessibility tree. Its tint matches the title text colour.
            Image(
                painter = painterResource(IconRes.chevron),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = SpacingScale.spacing2)
                    .placeholder(display.isLoading)
                    .clearSemantics()
                    .buttonPress {
                        // The chevron routes through mapIcon, not title, so it can lead
                        // somewhere other than the title text. mapIcon is never null.
                        if (display.data.mapIcon.destination != null &&
                            display.data.mapIcon.trackingKey != null
                        ) {
                            onEvent.invoke(
                                ReservationAction.Destination(
                                    destination = display.data.mapIcon.destination,
                                    trackingKey = display.data.mapIcon.trackingKey,
                                    params = display.data.mapIcon.trackingParams,
                                ),
                            )
                        }
                    },
                colorFilter = ColorFilter.tint(AppTheme.colors.palette),
            )
        }

        // Drawn only when address is non-null, with a spacing8 gap above it.
        val link = display.data.address
        if (link != null) {
            Spacer(modifier = Modifier.height(height = SpacingScale.spacing8))
            Text(
                text = link.text,
                modifier = Modifier
                    .placeholder(display.isLoading)
                    .clearSemantics()
                    .buttonPress {
                        // Like the title, the link needs both destination and trackingKey before
                        // it sends anything.
                        if (link.destination != null && link.trackingKey != null) {
                            onEvent.invoke(
                                ReservationAction.Destination(
                                    destination = link.destination,
                                    trackingKey = link.trackingKey,
                                    params = link.trackingParams,
                                ),
                            )
                        }
                    },
                color = AppTheme.colors.palette,
                textDecoration = TextDecoration.Underline,
                style = AppTheme.typography.link,
            )
        }
    }

    // Either branch leaves a spacing16 gap, the image through a Spacer and the divider through top
    // padding. Coil loads hotelImage with a crossfade into a fixed 110dp-high strip that is
    // cropped to the full width.
    if (display.data.hotelImage != null) {
        Spacer(modifier = Modifier.height(height = SpacingScale.spacing16))
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(display.data.hotelImage)
                    .crossfade(true)
                    .build(),
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp)
                .placeholder(display.isLoading)
                .pointerInput(Unit) {
                    // A tap on the image does not navigate. It reports InvalidCardTap with
                    // "contextual_card_image".
                    detectTapGestures(
                        onTap = {
                            onEvent.invoke(ReservationAction.InvalidCardTap("contextual_card_image"))
                        },
                    )
                },
            contentScale = ContentScale.Crop,
        )
    } else {
        // Under the system dark theme the divider uses DarkDivider whatever AppTheme.colors holds,
        // and otherwise it uses the theme's divider colour.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpacingScale.spacing16),
            color = if (isSystemInDarkTheme()) DarkDivider else AppTheme.colors.divider,
        )
    }

    // The two columns take weight 0.5 each, so check-in and check-out split the width equally.
    // Merged semantics let both be read as one item.
    Row(
        modifier = Modifier
            .padding(top = SpacingScale.spacing16)
            .mergeDescendants(true),
    ) {
        // A tap anywhere in this column reports InvalidCardTap with
        // "contextual_card_checkin_date".
        Column(
            modifier = Modifier
                .weight(0.5f)
                .pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {
                            onEvent.invoke(ReservationAction.InvalidCardTap("contextual_card_checkin_date"))
                        },
                    )
                },
        ) {
            // This throws NullPointerException if checkinTitle is null, and so do the two texts
            // below it for date and time.
            Text(
                text = display.data.checkinTitle!!,
                modifier = Modifier.placeholder(display.isLoading),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.subtitle,
            )
            Spacer(modifier = Modifier.height(height = SpacingScale.spacing2))
            Text(
                text = display.data.checkinDate!!,
                modifier = Modifier.placeholder(display.isLoading),
                color = dateTextColor,
                style = AppTheme.typography.body,
            )
            Text(
                text = display.data.checkinTime!!,
                modifier = Modifier.placeholder(display.isLoading),
                color = dateTextColor,
                style = AppTheme.typography.body,
            )
        }

        // A tap anywhere in this column reports InvalidCardTap with
        // "contextual_card_checkout_date".
        Column(
            modifier = Modifier
                .weight(0.5f)
                .pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {
                            onEvent.invoke(ReservationAction.InvalidCardTap("contextual_card_checkout_date"))
                        },
                    )
                },
        ) {
            // The checkout title, date and time are force-unwrapped here and below, just like the
            // check-in fields.
            Text(
                text = display.data.checkoutTitle!!,
                modifier = Modifier.placeholder(display.isLoading),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.subtitle,
            )
            Spacer(modifier = Modifier.height(height = SpacingScale.spacing2))
            Text(
                text = display.data.checkoutDate!!,
                modifier = Modifier.placeholder(display.isLoading),
                color = dateTextColor,
                style = AppTheme.typography.body,
            )
            Text(
                text = display.data.checkoutTime!!,
                modifier = Modifier.placeholder(display.isLoading),
                color = dateTextColor,
                style = AppTheme.typography.body,
            )
        }
    }

    // This gap is emitted even when primaryCta is null, so it then stacks with the spacing8 gap
    // before the secondary button.
    Spacer(modifier = Modifier.height(height = SpacingScale.spacing16))
    // There is no primary button when primaryCta is null. A destination in maintenance still
    // shows the button, but disabled.
    display.data.primaryCta?.let { primaryCta ->
        // The button stays visible but is disabled when its destination is not available.
        val enabled = primaryCta.destination?.inMaintenance != true
        // With destination null, enabled stays true, because null != true, but clicks send
        // nothing. Unlike the title and the link, the trackingKey is passed through even when it
        // is null.
        CMPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(display.isLoading),
            text = primaryCta.text,
            onClick = {
                val destination = primaryCta.destination
                if (destination != null) {
                    onEvent.invoke(
                        ReservationAction.Destination(
                            destination = destination,
                            trackingKey = primaryCta.trackingKey,
                            params = primaryCta.trackingParams,
                        ),
                    )
                }
            },
            onLongClick = {
                val destination = primaryCta.destination
                if (destination != null) {
                    // A long press sends the same Destination as a plain click.
                    onEvent.invoke(
                        ReservationAction.Destination(
                            destination = destination,
                            trackingKey = primaryCta.trackingKey,
                            params = primaryCta.trackingParams,
                        ),
                    )
                }
            },
            accessibilityData = primaryCta.accessibilityData,
            enabled = enabled,
        )
    }

    // This spacing8 gap is always emitted, because the secondary button is always drawn.
    Spacer(modifier = Modifier.height(height = SpacingScale.spacing8))
    // The secondary button is required, unlike primaryCta. A null secondaryCta throws here during
    // composition.
    val secondaryCta = display.data.secondaryCta!!
    CMSecondaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(display.isLoading),
        text = secondaryCta.text,
        onClick = {
            val currentCta = display.data.secondaryCta
            if (currentCta != null) {
                val destination = currentCta.destination
                if (destination != null) {
                    // As with the primary button, trackingKey is forwarded without a null check.
                    // This button passes no enabled flag and has no long-click handler.
                    onEvent.invoke(
                        ReservationAction.Destination(
                            destination = destination,
                            trackingKey = currentCta.trackingKey,
                            params = currentCta.trackingParams,
                        ),
                    )
                }
            }
        },
        accessibilityData = secondaryCta.accessibilityData,
    )
}
