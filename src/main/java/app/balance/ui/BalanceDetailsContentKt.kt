/*
 * Renders the loaded balance details screen from a BalanceBoxState.Loaded. An optional title,
 * subtitle and notice, the breakdown box and an optional invoice address card sit in a scrollable
 * column, with an optional continue button pinned below it. The outer column applies navigation
 * bar insets to both parts. The title alone carries a focus requester, and after the first
 * composition an effect moves focus to it when a title exists. Tapping the address card hands its
 * address to the caller's edit callback.
 */
package app.balance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.zIndex
import app.checkout.display.BalanceBoxState
import app.theme2.AppTheme
import app.theme2.SpacingScale
import app.ui.contact.ContactCard
import app.presentation.buttons.CMPrimaryButton
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress

@Composable
fun CheckoutDetailsContent(display: BalanceBoxState.Loaded, onEditInvoiceAddressClicked: (RalbelorInvoiceAddress) -> Unit) {
    val scrollState = rememberScrollState()
    val focusRequester = remember { FocusRequester() }

    Column(modifier = Modifier
        .windowInsetsPadding(WindowInsets.navigationBars)) {
        // weight(1f) gives this column only the height left after the button box, so long content
        // scrolls inside it while the button stays visible.
        Column(modifier = Modifier
            .verticalScroll(scrollState)
            .weight(1f)
            .padding(
                start = SpacingScale.spacing24,
                top = SpacingScale.spacingTop,
                end = SpacingScale.spacing24,
                bottom = SpacingScale.spacing16
            )) {
            display.title?.let {
                // The requester is attached only when a title exists, so the effect below checks
                // for a title before it requests focus.
                Text(
                    it,
                    modifier = Modifier
                        .padding(end = SpacingScale.spacing8)
                        .focusRequester(focusRequester)
                        .zIndex(-1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title
                )
            }

            display.subtitle?.let {
                Text(
                    it,
                    Modifier.padding(top = SpacingScale.spacing16),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.subtitle
                )
            }

            display.textNotice?.let {
                TextNotice(it, Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing16))
            }

            BalanceBox(
                display.breakdownItems,
                Modifier.padding(top = SpacingScale.spacing16)
            )

            display.invoiceAddressCard?.let {
                ContactCard(Modifier.padding(top = SpacingScale.spacing16), it
                ) {
                    // A card whose address is null still renders, but tapping it does nothing.
                    display.invoiceAddressCard.invoiceAddress?.let(onEditInvoiceAddressClicked)
                }
            }
        }

        // With no button text, no button area is drawn and the scroll column fills the whole
        // height.
        display.continueButtonText?.let {
            Box(Modifier
                .background(AppTheme.colors.background)
                .fillMaxWidth()
                .padding(SpacingScale.spacing16)) {
                CMPrimaryButton(
                    Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = false) {
                            // Sets the label announced for the click action, while the action
                            // returns false and so reports the event as not handled.
                            onClick(label = display.continueButtonAccessibilityAction, action = AlwaysFalseSupplier)
                        },
                    it,
                    display.onContinueClicked
                )
            }
        }
    }

    // Moves the initial focus to the title
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs once when this enters composition, so a title that
        // appears later does not take focus.
        if (display.title != null) focusRequester.requestFocus()
    }
}
