/*
 * Renders the invoices screen as one scrolling list: a header with a title and an optional
 * bordered billing-address card, then one box per invoice. Every user action, including back, the
 * card's edit button and anything inside the invoice boxes, is passed upward as an InvoiceEvent
 * through the single onEvent callback. Apart from the remembered scroll position, the composable
 * keeps no state of its own. The loading flag reaches every text and child, and the same list
 * state tells the back-button layout whether the list has scrolled.
 */
package subscription.invoices.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import billing.invoices.InvoiceEvent
import billing.invoices.InvoicesScreenState

import app.presentation.backbutton.CMBackButtonLayout

import app.presentation.buttons.CmArrowButton

import app.loading.placeholder

import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SmallSpacing
import app.theme2.SpacingScale

/**
 * The caller owns display and loading, and the content is drawn from display even while loading is
 * true, so display must already hold values that the placeholders can size themselves against.
 */
@Composable
internal fun MyCmSubscriptionInvoicesContent(
    modifier: Modifier = Modifier,
    onEvent: (InvoiceEvent) -> Unit,
    display: InvoicesScreenState.InvoicesContent,
    loading: Boolean
) {
    // The state is remembered across recompositions, and the same instance is handed to LazyColumn
    // below. That lets canScrollBackward turn true once the first item has moved partly off
    // screen.
    val listState = rememberLazyListState()

    // The system-bar insets go on the outer modifier, so both the back button and the list stay
    // clear of the status and navigation bars. A back tap sends InvoiceEvent.Back.
    CMBackButtonLayout(
        modifier.windowInsetsPadding(WindowInsets.systemBars),
        listState.canScrollBackward,
        { onEvent(InvoiceEvent.Back) }
    ) {
        // The 24 horizontal padding is applied once to the list, so the header and every invoice
        // box share the same side margins.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = SpacingScale.spacing24),
            state = listState
        ) {
            // The title and address card are a single lazy item, so they scroll away together as
            // one block above the invoices.
            item {
                Spacer(modifier = Modifier.height(SpacingScale.spacing72))
                Text(
                    modifier = Modifier.placeholder(loading),
                    text = display.title,
                    color = AppTheme.colors.label,
                    style = AppTheme.typography.title
                )
                // When there is no address, the card is left out entirely and the invoices follow
                // the title directly.
                if (display.invoiceAddress != null) {
                    // Modifier order matters here: the outer top padding makes the gap above the
                    // card, the border is drawn at full width, and the inner 16 padding on each
                    // side keeps the text inside the border.
                    Column(
                        modifier = Modifier
                            .padding(top = SpacingScale.spacing32)
                            .fillMaxWidth()
                            .border(
                                width = Dimens.dividerThickness,
                                color = AppTheme.colors.outline,
                                shape = RoundedCornerShape(size = SmallSpacing.gapS)
                            )
                            .padding(
                                top = SpacingScale.spacing16,
                                start = SpacingScale.spacing16,
                                bottom = SpacingScale.spacing16,
                                end = SpacingScale.spacing16
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier.placeholder(loading),
                            text = display.invoiceAddress.header,
                            color = AppTheme.colors.label,
                            style = AppTheme.typography.body
                        )
                        Text(
                            modifier = Modifier
                                .padding(top = SpacingScale.spacing16)
                                .placeholder(loading),
                            text = display.invoiceAddress.street,
                            color = AppTheme.colors.label,
                            style = AppTheme.typography.small
                        )
                        Text(
                            modifier = Modifier
                                .placeholder(loading)
                                .padding(top = SpacingScale.spacing4),
                            text = display.invoiceAddress.city,
                            color = AppTheme.colors.label,
                            style = AppTheme.typography.small
                        )
                        Text(
                            modifier = Modifier
                                .placeholder(loading)
                                .padding(top = SpacingScale.spacing4),
                            text = display.invoiceAddress.country,
                            color = AppTheme.colors.label,
                            style = AppTheme.typography.small
                        )
                        // The arrow button appears only when edit is set, and a tap forwards
                        // that entry's own event.
                        display.invoiceAddress.edit?.let { billedOn ->
                            CmArrowButton(
                                modifier = Modifier
                                    .align(Alignment.End)
                                    .placeholder(loading),
                                onClick = { onEvent(billedOn.event) },
                                text = billedOn.label,
                                isLoading = loading,
                            )
                        }
                    }
                }
            }
            // Keying rows by id keeps each invoice's identity when the list changes. LazyColumn
            // requires these keys to be unique, so duplicate ids fail at runtime. An empty list
            // leaves only the header.
            items(
                items = display.invoices,
                key = { it.id }
            ) { invoice ->
                Spacer(modifier = Modifier.height(SpacingScale.spacing20))
                // Each box gets the shared onEvent and loading, so invoice actions travel the same
                // path as back, and the 20 spacer before it also separates the first box from the
                // header.
                SubscriptionInvoiceBox(
                    invoice = invoice,
                    isLoading = loading,
                    onEvent = onEvent
                )
            }
            item {

            }
        }
    }
}
