/*
 * Renders a payment options screen from a PaymentOptionsStateCopy: a title, a subtitle, one row
 * per option and, when present, an error banner, stacked in a padded full-screen column. Taps
 * leave only through onEvent, as OptionSelected events carrying the tapped option's id. The
 * composable holds no state of its own, so what it shows changes only when the caller passes a new
 * display. The enabled flag drives the placeholder modifier on the title, the subtitle and the
 * error banner.
 */
package app.booking.paymentoptions2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.SpacingScale
import app.loading.placeholder
import paymentoptions.ui.BookingPaymentSelectionOption
import app.booking.paymentoptions.state.PaymentOptionsEvent
import app.booking.payment.model.PaymentOptionsState.PaymentOptionsStateCopy
import androidx.compose.material.Text

@Composable
fun BookingPaymentOptionsContent(
    display: PaymentOptionsStateCopy,
    onEvent: (PaymentOptionsEvent) -> Unit,
    enabled: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(SpacingScale.spacing16)
    ) {
        Text(
            text = display.title,
            modifier = Modifier
                .placeholder(enabled),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline
        )
        Text(
            text = display.subtitle,
            modifier = Modifier
                .padding(top = SpacingScale.spacing16)
                .placeholder(enabled),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        // Inner column puts spacing4 gaps between option rows, and its vertical padding separates
        // the list from the subtitle above and the error banner below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = SpacingScale.spacing16),
            verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing4)
        ) {
            // Each click lambda captures its own option's id, so rows stay distinct even though
            // they all share the one onEvent callback.
            display.options.forEach { option ->
                BookingPaymentSelectionOption(
                    modifier = Modifier
                        .fillMaxWidth(),
                    display = option,
                    onClick = {
                        onEvent(PaymentOptionsEvent.OptionSelected(option.id))
                    },
                    selected = enabled,
                )
            }
        }
        // The banner is composed only when error is non-null; with null, the column ends after the
        // options list.
        display.error?.let { error ->
            Box(
                modifier = Modifier
                    .placeholder(enabled)
                    .fillMaxWidth()
                    .background(AppTheme.colors.errorBackground)
                    .padding(SpacingScale.spacing16)
            ) {
                Text(
                    text = error,
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.palette9,
                )
            }
        }
    }
}
