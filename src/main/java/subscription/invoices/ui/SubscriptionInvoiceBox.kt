/*
 * Renders one subscription invoice as a bordered card: a wrapping row of three label and value
 * columns sits above a full-width download button. The columns hold number and status, billed and
 * due dates, and the total. Every text comes ready-made from SubscriptionInvoiceBoxDisplay, so
 * nothing is formatted here. One isLoading flag reaches the placeholder modifier on each text, the
 * status dot and the button, and it also disables the button. The only way out is onEvent, which
 * the button calls with the download event carried by the display model.
 */
package subscription.invoices.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.presentation.buttons.SecondaryButton
import billing.invoices.SubscriptionInvoiceBoxDisplay
import billing.invoices.InvoiceEvent
import app.loading.placeholder
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SmallSpacing
import app.theme2.SpacingScale

/**
 * FlowRow needs the experimental layout opt-in. onEvent defaults to a no-op, so callers that don't
 * need download handling can leave it out.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SubscriptionInvoiceBox(
    modifier: Modifier = Modifier,
    invoice: SubscriptionInvoiceBoxDisplay,
    isLoading: Boolean,
    onEvent: (InvoiceEvent) -> Unit = {}
) {
    // The border comes before the padding in the chain, so the rounded outline sits at the card's
    // outer edge and the 16 padding is inside it. spacedBy puts 16 between the flow row and the
    // button.
    Column(
        verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing16),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = Dimens.size2,
                color = AppTheme.colors.border,
                shape = RoundedCornerShape(SmallSpacing.gapS)
            )
            .padding(
                start = SpacingScale.spacing16,
                end = SpacingScale.spacing16,
                top = SpacingScale.spacing16,
                bottom = SpacingScale.spacing16
            )
    ) {
        // The columns sit side by side, 28 apart, and wrap to a new line when the width runs out,
        // with 16 between wrapped lines. On a narrow width the later columns can drop below the
        // first.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(SpacingScale.spacing28),
            verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing16)
        ) {
            // The inner columns use Arrangement.Top with no spacing, so each label touches its
            // value. Only the explicit Spacer separates the number pair from the status pair.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Labels use labelSmall and values use bodyMedium, all in textPrimary. Every pair
                // below repeats this pattern.
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = invoice.numberLabel,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.labelSmall
                )
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = invoice.number,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(SpacingScale.spacing16))
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = invoice.statusLabel,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.labelSmall
                )
                // The dot and the status text are centred vertically, so the small dot lines up
                // with the middle of the text whatever its height.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Round status indicator in the status color
                    Box(
                        modifier = Modifier
                            .background(
                                color = invoice.statusColor,
                                shape = CircleShape
                            )
                            .size(Dimens.dotSize)
                            .placeholder(isLoading, CircleShape)
                    )
                    // The start padding makes the gap between the dot and the text. It comes
                    // before placeholder in the chain, so placeholder is applied to the area
                    // inside that padding.
                    Text(
                        modifier = Modifier
                            .padding(start = SpacingScale.spacingSmall)
                            .placeholder(isLoading),
                        text = invoice.status,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.bodyMedium
                    )
                }
            }

            // The second column pairs the billed and due dates, again split by a 16 Spacer.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = invoice.billedOnLabel,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.labelSmall
                )
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = invoice.billedOn,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(SpacingScale.spacing16))
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = invoice.dueOnLabel,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.labelSmall
                )
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = invoice.dueOn,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyMedium
                )
            }

            // The third column holds only the total label and value, so it is shorter than the
            // other two.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = invoice.totalLabel,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.labelSmall
                )
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = invoice.total,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyMedium
                )
            }
        }

        // The button is disabled while loading, so the download event cannot fire from placeholder
        // content. The button shows its own spinner while the download is loading.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(isLoading),
            label = invoice.download.label,
            onClick = { onEvent(invoice.download.event) },
            loading = invoice.download.loading,
            enabled = !isLoading
        )
    }
}
