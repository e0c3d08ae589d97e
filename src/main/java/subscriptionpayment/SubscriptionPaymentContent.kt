/*
 * Renders a subscription payment summary in Compose, with a scrollable area above a pay button
 * that stays pinned below it. The scroll area holds a title, a bordered card and an optional
 * warning. The card lists plan, payment, term and start date, then optional discount rows and a
 * pay-now total. Every string comes from one PaymentState.PaymentDisplay, and each text and the
 * button is wrapped in the placeholder modifier driven by isLoading. The only thing sent back out
 * is PaymentAction.Pay, passed to onButtonClicked when the button is clicked.
 */
package subscriptionpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.presentation.buttons.PrimaryButton
import app.loading.placeholder
import app.payment.state.PaymentAction
import app.payment.state.PaymentState
import app.theme2.AppTheme
import app.theme2.CornerRadius
import app.theme2.Dimens
import app.theme2.SpacingScale

/**
 * The function keeps no state besides the scroll position, so callers change the screen by
 * recomposing it with a new display. Absent content is expressed through the display's nullable
 * fields, not through flags here.
 */
@Composable
internal fun SubscriberPaymentContent(
    onButtonClicked: (PaymentAction) -> Unit,
    display: PaymentState.PaymentDisplay,
    isLoading: Boolean,
) {
    // This is only a short local alias, so the many padding calls below can read spacing.x instead
    // of SpacingScale.x.
    val spacing = SpacingScale
    // The scroll state is remembered so the scroll position survives recomposition, for example
    // when isLoading flips to false. A state created without remember would jump back to the top
    // on each update.
    val scrollState = rememberScrollState()

    // The outer Column stacks two children, the scroll area and the pay button, in that order.
    Column {
        // weight(1f) gives this column the height left over once the button is measured, so the
        // button stays visible however long the content gets. Because the padding comes after
        // verticalScroll in the chain, it sits inside the scrolled content and moves with it.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .weight(1f)
                .padding(horizontal = spacing.spacing24, vertical = spacing.spacing8)
        ) {
            Text(
                text = display.title,
                modifier = Modifier.placeholder(isLoading),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.title,
            )

            // The padding before border becomes outer margin outside the outline: 24 above and
            // sectionSpacing below. The padding after border becomes inner space between the
            // outline and the rows. Swapping the order would move the border line.
            Column(
                modifier = Modifier
                    .padding(top = spacing.spacing24, bottom = spacing.sectionSpacing)
                    .fillMaxWidth()
                    .border(1.dp, AppTheme.colors.border, RoundedCornerShape(CornerRadius.small))
                    .padding(spacing.cardContent)
            ) {
                // Each row is a caption label in the secondary colour followed by a value in the
                // primary label style. Every label after the first adds 8 on top as well, to
                // separate it from the value above.
                Text(
                    text = display.planLabel,
                    modifier = Modifier
                        .padding(bottom = spacing.spacing16)
                        .placeholder(isLoading),
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.caption,
                )
                Text(
                    text = display.plan,
                    modifier = Modifier.placeholder(isLoading),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.label,
                )
                Text(
                    modifier = Modifier
                        .padding(top = spacing.spacing8, bottom = spacing.spacing16)
                        .placeholder(isLoading),
                    text = display.paymentLabel,
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.caption,
                )
                Text(
                    text = display.payment,
                    modifier = Modifier.placeholder(isLoading),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.label,
                )
                Text(
                    modifier = Modifier
                        .padding(top = spacing.spacing8, bottom = spacing.spacing16)
                        .placeholder(isLoading),
                    text = display.termLabel,
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.caption,
                )
                Text(
                    text = display.term,
                    modifier = Modifier.placeholder(isLoading),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.label,
                )
                Text(
                    modifier = Modifier
                        .padding(top = spacing.spacing8, bottom = spacing.spacing16)
                        .placeholder(isLoading),
                    text = display.startDateLabel,
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.caption,
                )
                // The start date is the last fixed value, so its bottom 8 is the only gap before
                // whatever divider follows.
                Text(
                    text = display.startDate,
                    modifier = Modifier
                        .padding(bottom = spacing.spacing8)
                        .placeholder(isLoading),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.label,
                )

                // The discount block, with its own divider, is drawn only when display.discount is
                // non-null. A null discount skips both, leaving just the always-present divider
                // below.
                display.discount?.let { discount ->
                    Divider(
                        thickness = Dimens.size1,
                        color = AppTheme.colors.divider,
                    )

                    Row(
                        modifier = Modifier.padding(top = spacing.cardContent, bottom = spacing.cardContent),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The badge depends only on discountLabel, so a discount can appear
                        // without a badge. The end padding sits outside the background and acts as
                        // the gap to the amount. The last padding sits inside the background and
                        // pads the text within the badge shape.
                        display.discountLabel?.let { discountLabel ->
                            Text(
                                text = discountLabel,
                                modifier = Modifier
                                    .padding(end = spacing.contentPadding)
                                    .placeholder(isLoading)
                                    .background(AppTheme.colors.badgeBackground, RoundedCornerShape(CornerRadius.small))
                                    .padding(spacing.contentPadding),
                                color = AppTheme.colors.onBadge,
                                style = AppTheme.typography.badge,
                            )
                        }
                        Text(
                            text = discount,
                            modifier = Modifier
                                .placeholder(isLoading),
                            color = AppTheme.colors.primary,
                            style = AppTheme.typography.label,
                        )
                    }
                }

                // This divider is unconditional and always separates the details from the pay-now
                // total.
                Divider(
                    thickness = Dimens.size1,
                    color = AppTheme.colors.divider,
                )

                Row(
                    modifier = Modifier.padding(top = spacing.cardContent, bottom = spacing.cardContent),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the label take all free width, which pushes the amount to
                    // the right edge of the row.
                    Text(
                        text = display.payNowLabel,
                        modifier = Modifier
                            .weight(1f)
                            .placeholder(isLoading),
                        color = AppTheme.colors.primary,
                        style = AppTheme.typography.emphasis,
                    )
                    Text(
                        text = display.payNowAmount,
                        modifier = Modifier
                            .placeholder(isLoading),
                        color = AppTheme.colors.primary,
                        style = AppTheme.typography.emphasis,
                    )
                }

                // Only discountPeriodAmount decides whether this row appears. When
                // discountPeriodLabel is null it falls back to an empty string, so the weighted
                // label still fills the width and the amount stays right-aligned. The row has only
                // top padding because it is the last row and the card's inner padding supplies the
                // bottom space.
                display.discountPeriodAmount?.let { discountPeriodAmount ->
                    Divider(
                        thickness = Dimens.size1,
                        color = AppTheme.colors.divider,
                    )

                    Row(
                        modifier = Modifier.padding(top = spacing.cardContent),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = display.discountPeriodLabel ?: "",
                            modifier = Modifier
                                .weight(1f)
                                .placeholder(isLoading),
                            color = AppTheme.colors.primary,
                            style = AppTheme.typography.label,
                        )
                        Text(
                            text = discountPeriodAmount,
                            modifier = Modifier
                                .placeholder(isLoading),
                            color = AppTheme.colors.primary,
                            style = AppTheme.typography.label,
                        )
                    }
                }
            }

            // The warning sits outside the card, below its sectionSpacing margin, and appears only
            // when display.warning is non-null. The background comes before the padding, so the
            // coloured rounded area includes the 8 padding. Unlike the other texts, it sets no
            // explicit colour.
            display.warning?.let { warning ->
                Text(
                    text = warning,
                    modifier = Modifier
                        .background(AppTheme.colors.warningBackground, RoundedCornerShape(CornerRadius.large))
                        .padding(spacing.spacing8)
                        .placeholder(isLoading),
                    style = AppTheme.typography.label,
                )
            }
        }

        // payLoading is the button's own busy state from the display. isLoading drives
        // only the placeholder.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.spacing24)
                .padding(top = spacing.contentPadding, bottom = spacing.contentPadding)
                .placeholder(isLoading),
            label = display.payButton,
            onClick = { onButtonClicked(PaymentAction.Pay) },
            loading = display.payLoading,
        )
    }
}
