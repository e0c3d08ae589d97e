/*
 * Builds a checkout summary screen from a CheckoutState.Display, with a scrolling bordered card of
 * label and value pairs above a fixed footer that holds the total and a continue button.
 * BookingPellaTraContent lays out the screen and hands every label-and-price line to
 * BookingPellaTraPriceRow. The single isLoading flag is passed to every text, row and the button,
 * so the whole screen switches to placeholders together. The only output is the event sent through
 * onEvent when the button is clicked, and the extras block is left out entirely when
 * display.extras is empty.
 */
package pellatra.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.checkout.CheckoutEvent
import app.checkout.CheckoutState
import app.checkout.DisplayPriceRow as PriceRow
import app.loading.placeholder
import app.presentation.buttons.PrimaryButton
import app.theme2.AppTheme
import app.theme2.Corners
import app.theme2.Dimens
import app.theme2.Sizes

/**
 * Everything shown comes from display, and the composable keeps no state besides the scroll
 * position. It never sends any event other than display.continueEvent.
 */
@Composable
fun BookingPellaTraContent(
    onEvent: (CheckoutEvent) -> Unit,
    display: CheckoutState.Display,
    isLoading: Boolean
) {
    // The scroll state is remembered, so the scroll offset survives recomposition when display or
    // isLoading changes.
    val scrollState = rememberScrollState()
    // The outer Column stacks the scrolling details, a divider and the footer. Only the first
    // child scrolls, so the footer stays visible.
    Column(
        modifier = Modifier
    ) {
        // weight(1f) gives this column the height left over after the divider and footer are
        // measured. This keeps the footer at the bottom while the details scroll inside the
        // remaining space.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .weight(1f)
                .padding(
                    horizontal = Dimens.lg,
                    vertical = Dimens.xxl
                )
        ) {
            Text(
                modifier = Modifier.placeholder(isLoading),
                text = display.title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headingSecondary
            )
            // The padding applied before border is space outside the outline. The padding applied
            // after it insets the content inside the outline. Swapping their order would move the
            // border.
            Column(
                modifier = Modifier
                    .padding(
                        top = Dimens.lg,
                        bottom = Dimens.md
                    )
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.border,
                        shape = RoundedCornerShape(Corners.small)
                    )
                    .padding(Dimens.sm)
            ) {
                // Every detail follows a pattern: the label has xl top and xs bottom padding, and
                // its value has xl bottom padding. A value's bottom padding and the next label's
                // top padding add up, so the gap between pairs is two xl steps.
                Text(
                    modifier = Modifier
                        .padding(
                            top = Dimens.xl,
                            bottom = Dimens.xs
                        )
                        .placeholder(isLoading),
                    text = display.hotelLabel,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall
                )
                Text(
                    modifier = Modifier
                        .padding(bottom = Dimens.xl)
                        .placeholder(isLoading),
                    text = display.hotelName,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySecondary
                )
                Text(
                    modifier = Modifier
                        .padding(
                            top = Dimens.xl,
                            bottom = Dimens.xs
                        )
                        .placeholder(isLoading),
                    text = display.datesLabel,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall
                )
                Text(
                    modifier = Modifier
                        .padding(bottom = Dimens.xl)
                        .placeholder(isLoading),
                    text = display.dates,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySecondary
                )
                Text(
                    modifier = Modifier
                        .padding(
                            top = Dimens.xl,
                            bottom = Dimens.xs
                        )
                        .placeholder(isLoading),
                    text = display.roomsLabel,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall
                )
                Text(
                    modifier = Modifier
                        .padding(bottom = Dimens.xl)
                        .placeholder(isLoading),
                    text = display.rooms,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySecondary
                )
                Text(
                    modifier = Modifier
                        .padding(
                            top = Dimens.xl,
                            bottom = Dimens.xs
                        )
                        .placeholder(isLoading),
                    text = display.rateLabel,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall
                )
                Text(
                    modifier = Modifier
                        .padding(bottom = Dimens.xl)
                        .placeholder(isLoading),
                    text = display.rate,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySecondary
                )
                Text(
                    modifier = Modifier
                        .padding(
                            top = Dimens.xl,
                            bottom = Dimens.xs
                        )
                        .placeholder(isLoading),
                    text = display.nightsLabel,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall
                )
                // Unlike the other details, nights is shown as a price row with its own label and
                // a right-aligned price under the nights label, not as a single value text.
                BookingPellaTraPriceRow(
                    display = display.nights,
                    isLoading = isLoading
                )
                // The extras label is inside the check, so an empty list leaves no heading behind.
                // Otherwise there is one price row per element, in list order.
                if (display.extras.isNotEmpty()) {
                    Text(
                        modifier = Modifier
                            .padding(
                                top = Dimens.xl,
                                bottom = Dimens.xs
                            )
                            .placeholder(isLoading),
                        text = display.extrasLabel,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.bodySmall
                    )
                    display.extras.forEach {
                        BookingPellaTraPriceRow(
                            display = it,
                            isLoading = isLoading
                        )
                    }
                }
                // This divider sits inside the bordered card and separates the line items from the
                // taxes and total. Its xxl vertical padding adds space on both sides.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = Dimens.xxl),
                    thickness = Sizes.dividerThickness,
                    color = AppTheme.colors.divider
                )
                // The modifier passed here goes ahead of the row's own bottom padding and
                // placeholder. The extra xl top space therefore sits above the whole row.
                BookingPellaTraPriceRow(
                    modifier = Modifier
                        .padding(top = Dimens.xl),
                    display = display.taxes,
                    isLoading = isLoading,
                    style = AppTheme.typography.bodySmall
                )
                // Using headingPrimary makes both the label and price of the total larger than the
                // line items.
                BookingPellaTraPriceRow(
                    display = display.total,
                    isLoading = isLoading,
                    style = AppTheme.typography.headingPrimary
                )
            }
        }
        // This divider is outside the scrolling column, so it stays fixed on top of the footer.
        HorizontalDivider(
            thickness = Sizes.dividerThickness,
            color = AppTheme.colors.divider
        )
        // Centering vertically lines up the button with the two-line total block, even though
        // their heights differ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.surface)
                .padding(
                    horizontal = Dimens.lg,
                    vertical = Dimens.xxl
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // fillMaxWidth(0.25f) gives the total block a quarter of the row's width. The button's
            // fillMaxWidth then takes what is left, because the Row measures its children in
            // order.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.25f)
            ) {
                // The footer reads totalLabel and totalPrice, which are separate fields from
                // display.total in the card. So the two totals show whatever each field holds.
                Text(
                    modifier = Modifier
                        .padding(top = Dimens.xxl)
                        .placeholder(isLoading),
                    text = display.totalLabel,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.headingPrimary
                )
                Text(
                    modifier = Modifier
                        .padding(bottom = Dimens.xxl)
                        .placeholder(isLoading),
                    text = display.totalPrice,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.headingTertiary
                )
            }
            // Two loading states apply here. The screen-wide isLoading covers the button with a
            // placeholder. display.continueButtonLoading drives the button's own progress state.
            // Clicks always send display.continueEvent unchanged.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.md,
                        top = Dimens.xl,
                        bottom = Dimens.xl
                    )
                    .placeholder(isLoading),
                label = display.continueButton,
                loading = display.continueButtonLoading,
                onClick = { onEvent(display.continueEvent) }
            )
        }
    }
}

/**
 * Lays out one line with the label on the left and the price on the right. The given style applies
 * to both texts and defaults to bodySecondary.
 */
@Composable
fun BookingPellaTraPriceRow(
    modifier: Modifier = Modifier,
    display: PriceRow,
    isLoading: Boolean,
    style: TextStyle = AppTheme.typography.bodySecondary
) {
    // The caller's modifier comes first, so its padding sits outside this row's bottom padding.
    // placeholder wraps the whole row, so one placeholder covers the label and price together.
    Row(
        modifier = modifier
            .padding(bottom = Dimens.xl)
            .placeholder(isLoading),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take all width the price does not need, which pushes the price
        // to the end of the row. Long labels wrap before they crowd the price.
        Text(
            modifier = Modifier
                .weight(1f),
            text = display.label,
            color = AppTheme.colors.textPrimary,
            style = style
        )
        // With no weight, the price is measured at its natural width first and is never squeezed
        // by the label.
        Text(
            text = display.price,
            color = AppTheme.colors.textPrimary,
            style = style,
        )
    }
}
