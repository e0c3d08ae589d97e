/*
 * Lays out the subscription payment summary as one scrolling column built from the given
 * PaymentDisplay. The title comes first, then label and value rows drawn by PaymentRow, then a
 * warning text when one is set, and last the pay button. Every click on that button goes back to
 * the caller through onEvent as PaymentAction.Pay. The button's loading state comes from the
 * display, and whether it is enabled comes from blocked.
 */
package paymentscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.payment.state.PaymentAction
import app.payment.state.PaymentState
import app.presentation.buttons.CMPrimaryButton
import app.theme2.AppTheme
import app.theme2.SpacingScale

/**
 * The subscription payment summary: the plan, payment, term and start date, the optional discount
 * rows and warning, the amount to pay now, and the pay button, which sends [PaymentAction.Pay].
 * While [blocked], the button takes no clicks.
 */
@Composable
internal fun SubscriptionPaymentContent(
    onEvent: (PaymentAction) -> Unit,
    paymentRequiredData: PaymentState.PaymentDisplay,
    blocked: Boolean,
) {
    // The column scrolls, so a long summary with both discount rows and a warning still reaches
    // the button on a short screen.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(SpacingScale.screenPadding),
    ) {
        Text(
            paymentRequiredData.title,
            Modifier.padding(bottom = SpacingScale.titleBottomPadding),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline,
        )
        with(paymentRequiredData) {
            PaymentRow(planLabel, plan)
            PaymentRow(paymentLabel, payment)
            PaymentRow(termLabel, term)
            PaymentRow(startDateLabel, startDate)
            // A discount row appears only when both its label and its value are set; a label
            // without a value, or a value without a label, hides the row.
            if (discountLabel != null && discount != null) PaymentRow(discountLabel, discount)
            if (discountPeriodLabel != null && discountPeriodAmount != null) {
                PaymentRow(discountPeriodLabel, discountPeriodAmount)
            }
            // The amount to pay now is drawn after the optional discount rows in every case, so it
            // stays the last row, above any warning.
            PaymentRow(payNowLabel, payNowAmount)
            warning?.let {
                Text(
                    it,
                    Modifier.padding(vertical = SpacingScale.titleTopPadding),
                    color = AppTheme.colors.danger,
                    style = AppTheme.typography.body,
                )
            }
        }
        // The button sits below the rows in the same scrolling column. Its enabled flag follows
        // only blocked, not payLoading.
        CMPrimaryButton(
            modifier = Modifier
                .padding(top = SpacingScale.titleTopPadding)
                .fillMaxWidth(),
            text = paymentRequiredData.payButton,
            onClick = { onEvent(PaymentAction.Pay) },
            loading = paymentRequiredData.payLoading,
            enabled = !blocked,
        )
    }
}

@Composable
private fun PaymentRow(label: String, value: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = SpacingScale.badgePadding),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Each takes half of the row, so a long label or value wraps in its own half.
        Text(label, Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        Text(value, Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body, textAlign = TextAlign.End)
    }
}
