/*
 * Renders a subscription details screen from a ready-made SubscriptionDetailsDisplay: a bordered
 * summary card of label and value rows, a renewal note, an invoices card, an optional payment
 * method card and an optional cancel button. All text arrives already prepared in the display
 * object, so this code only picks layout, spacing, colors and typography. Every element is wrapped
 * in placeholder(isLoading), which keeps the same layout whether data is loaded or not. Buttons do
 * not act here: each one passes its own SubscriptionDetailsAction up through onButtonClicked, and
 * the caller decides what it means.
 */
package lanlator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.loading.placeholder
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.details.SubscriptionDetailsDisplay
import app.presentation.buttons.CmArrowButton
import app.presentation.buttons.PrimaryButton as CmButton
import app.theme2.AppTheme
import app.theme2.BorderWidths
import app.theme2.CornerRadii
import app.theme2.Dimens

/**
 * Keeps no state of its own. Everything shown is read from display and isLoading on each
 * recomposition, so changing either argument is the only way to change the screen.
 */
@Composable
fun DisplayDetails(
    modifier: Modifier = Modifier,
    display: SubscriptionDetailsDisplay,
    isLoading: Boolean,
    onButtonClicked: (SubscriptionDetailsAction) -> Unit,
) {
    // Dimens is used as a single object here, while colors and typography are read from AppTheme
    // at call time.
    val spacing = Dimens
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // Screen edges get screenPadding on the start, top and end, but only contentPadding at the
    // bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = spacing.screenPadding,
                top = spacing.screenPadding,
                end = spacing.screenPadding,
                bottom = spacing.contentPadding,
            ),
    ) {
        // Modifier order matters here: the border is drawn before the inner padding, so the
        // padding sits inside the rounded outline rather than around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(BorderWidths.standard, colors.border, RoundedCornerShape(CornerRadii.card))
                .padding(
                    start = spacing.contentPadding,
                    top = spacing.contentPadding,
                    end = spacing.contentPadding,
                    bottom = spacing.contentPadding,
                ),
        ) {
            // The header is the card's first row, so it has no top padding. Each later pair
            // follows one pattern: a label with rowSpacing above it, then its value with the
            // tighter labelSpacing above it.
            Text(
                text = display.header,
                modifier = Modifier.placeholder(isLoading),
                color = colors.labelText,
                style = typography.label,
            )

            Text(
                text = display.accountHeader,
                modifier = Modifier.placeholder(isLoading).padding(top = spacing.labelSpacing),
                color = colors.bodyText,
                style = typography.body,
            )

            // The label and value appear only when nextPayment is non-null, even though
            // nextPaymentLabel is always present. For example, with nextPayment null the card goes
            // straight from the account header to the start date label.
            display.nextPayment?.let {
                Text(
                    text = display.nextPaymentLabel,
                    modifier = Modifier.placeholder(isLoading).padding(top = spacing.rowSpacing),
                    color = colors.labelText,
                    style = typography.label,
                )

                Text(
                    text = it,
                    modifier = Modifier.placeholder(isLoading).padding(top = spacing.labelSpacing),
                    color = colors.bodyText,
                    style = typography.body,
                )
            }

            Text(
                text = display.startDateLabel,
                modifier = Modifier.placeholder(isLoading).padding(top = spacing.rowSpacing),
                color = colors.labelText,
                style = typography.label,
            )

            Text(
                text = display.startDate,
                modifier = Modifier.placeholder(isLoading).padding(top = spacing.labelSpacing),
                color = colors.bodyText,
                style = typography.body,
            )

            // The end date pair follows the same rule. A null endDate drops both its label and its
            // value, and status follows start date directly.
            display.endDate?.let {
                Text(
                    text = display.endDateLabel,
                    modifier = Modifier.placeholder(isLoading).padding(top = spacing.rowSpacing),
                    color = colors.labelText,
                    style = typography.label,
                )

                Text(
                    text = it,
                    modifier = Modifier.placeholder(isLoading).padding(top = spacing.labelSpacing),
                    color = colors.bodyText,
                    style = typography.body,
                )
            }

            // Status is always shown, so the card always ends with this pair.
            Text(
                text = display.statusLabel,
                modifier = Modifier.placeholder(isLoading).padding(top = spacing.rowSpacing),
                color = colors.labelText,
                style = typography.label,
            )

            Text(
                text = display.status,
                modifier = Modifier.placeholder(isLoading).padding(top = spacing.labelSpacing),
                color = colors.bodyText,
                style = typography.body,
            )
        }

        // The renewal note sits outside both cards, between them, in the description style.
        Text(
            text = display.renewal,
            modifier = Modifier.placeholder(isLoading).padding(top = spacing.sectionSpacing),
            color = colors.bodyText,
            style = typography.description,
        )

        // Unlike the summary card, the top padding comes before the border here, so the
        // sectionSpacing gap lies outside the outline.
        Column(
            modifier = Modifier
                .padding(top = spacing.sectionSpacing)
                .fillMaxWidth()
                .border(BorderWidths.standard, colors.border, RoundedCornerShape(CornerRadii.card))
                .padding(
                    start = spacing.contentPadding,
                    top = spacing.contentPadding,
                    end = spacing.contentPadding,
                    bottom = spacing.contentPadding,
                ),
        ) {
            Text(
                text = display.invoices.header,
                modifier = Modifier.placeholder(isLoading),
                color = colors.bodyText,
                style = typography.title,
            )

            // The outer top padding comes before the background, so the gap stays transparent. The
            // background is then followed by inner padding, which turns the text into a rounded
            // tag with room around the label.
            Text(
                text = display.invoices.countLabel,
                modifier = Modifier
                    .placeholder(isLoading)
                    .padding(top = spacing.contentPadding)
                    .background(colors.tagBackground, RoundedCornerShape(CornerRadii.tag))
                    .padding(horizontal = spacing.tagHorizontalPadding, vertical = spacing.tagVerticalPadding),
                color = colors.tagText,
                style = typography.tag,
            )

            Text(
                text = display.invoices.address,
                modifier = Modifier.placeholder(isLoading).padding(top = spacing.contentPadding),
                color = colors.bodyText,
                style = typography.body,
            )

            // The manage button is always present. align(Alignment.End) pushes it to the right
            // edge of the column, and its event is forwarded unchanged.
            CmArrowButton(
                onClick = {
                    onButtonClicked(display.invoices.manageButton.event)
                },
                text = display.invoices.manageButton.text,
                modifier = Modifier
                    .placeholder(isLoading)
                    .align(Alignment.End)
                    .padding(top = spacing.contentPadding),
            )
        }

        // The whole payment card is skipped when paymentMethod is null. It sits only rowSpacing
        // below the invoices card, not sectionSpacing.
        display.paymentMethod?.let { payment ->
            Column(
                modifier = Modifier
                    .padding(top = spacing.rowSpacing)
                    .fillMaxWidth()
                    .border(BorderWidths.standard, colors.border, RoundedCornerShape(CornerRadii.card))
                    .padding(
                        start = spacing.contentPadding,
                        top = spacing.contentPadding,
                        end = spacing.contentPadding,
                        bottom = spacing.contentPadding,
                    ),
            ) {
                Text(
                    text = payment.header,
                    modifier = Modifier.placeholder(isLoading),
                    color = colors.bodyText,
                    style = typography.title,
                )

                // This text takes only the body font size. Its other style attributes come from
                // the Text default style rather than typography.body.
                payment.method?.let {
                    Text(
                        text = it,
                        modifier = Modifier.placeholder(isLoading).padding(top = spacing.contentPadding),
                        color = colors.bodyText,
                        fontSize = typography.body.fontSize,
                    )
                }

                // The edit button's own isLoading follows payment.loadingDropIn, separately from
                // the screen-wide isLoading. This lets the button show loading while the rest of
                // the screen is loaded.
                payment.editButton?.let { button ->
                    CmArrowButton(
                        onClick = {
                            onButtonClicked(button.event)
                        },
                        text = button.text,
                        modifier = Modifier
                            .placeholder(isLoading)
                            .align(Alignment.End)
                            .padding(top = spacing.contentPadding),
                        isLoading = payment.loadingDropIn,
                    )
                }
            }
        }

        // The arguments are passed by position as modifier, text and then click handler. Here
        // placeholder comes after the padding in the chain, unlike most elements above.
        display.cancelButton?.let { button ->
            CmButton(
                Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.sectionSpacing)
                    .placeholder(isLoading),
                button.text,
                {
                    // The button's event goes up unchanged, as with every other button on this
                    // screen.
                    onButtonClicked(button.event)
                },
            )
        }
    }
}
