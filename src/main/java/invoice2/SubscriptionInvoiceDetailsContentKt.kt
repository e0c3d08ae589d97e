/*
 * Renders one subscription checkout step from a SubscriptionFormState.Data snapshot and reports
 * user input only as SubscriptionAction values through onEvent. A scrolling column holds the
 * title, subtitle, address form, required-fields note, terms heading, consent row and cancellation
 * text. A fixed footer below it shows the price and the continue button. The enabled flag is
 * passed to every placeholder modifier and as the address form's isLoading, so it is a loading
 * flag; whether the button can be pressed comes from display.buttonEnabled. Apart from the scroll
 * position, the composable keeps no state, so every visible change must come from a new display
 * value.
 */
package invoice2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.animation.buttonPressWithDefaults
import app.loading.placeholder
import app.presentation.buttons.AppPrimaryButton
import app.subscription.SubscriptionAction
import app.subscription.SubscriptionFormState
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SmallSpacing
import app.theme2.SpacingScale
import app.ui.edit.EditAddressForm
import checkbox.CMCheckBox as AppCheckBox

/**
 * State is hoisted: with the default no-op onEvent, the consent row and button do nothing and the
 * screen stays static.
 */
@Composable
fun SubscriptionInvoiceDetailsContent(
    display: SubscriptionFormState.Data,
    onEvent: (SubscriptionAction) -> Unit = {},
    enabled: Boolean,
) {
    // Remembered so the scroll position survives recompositions, such as the one that follows
    // toggling consent.
    val scrollState = androidx.compose.foundation.rememberScrollState()

    // Root: takes full height and lets inner column handle scroll
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // SCROLLABLE CONTENT AREA (weight to fill available height)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(
                    horizontal = SpacingScale.spacing24,
                    vertical = SpacingScale.spacing8
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // Header/title
            Text(
                text = display.title,
                modifier = Modifier.placeholder(enabled),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
            )
            // Body under title
            Text(
                text = display.subtitle,
                modifier = Modifier
                    .padding(top = SpacingScale.spacing16)
                    .placeholder(enabled),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
            // Address form
            EditAddressForm(
                modifier = Modifier.padding(top = SpacingScale.spacing24),
                display = display.form,
                isLoading = enabled
            )

            // Caption placed directly under the address form; it follows the same placeholder flag
            // as the other texts.
            Text(
                text = display.requiredFieldsText,
                modifier = Modifier
                    .padding(top = SpacingScale.spacing16)
                    .placeholder(enabled),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textPrimary,
            )
            // Separates the address section from the terms section inside the scrolling area, with
            // 20 spacing above and below.
            Divider(
                modifier = Modifier
                    .padding(vertical = SpacingScale.spacing20),
                thickness = Dimens.size1,
                color = AppTheme.colors.divider,
            )
            // T & C
            Text(
                text = display.termsConditionsTitle,
                modifier = Modifier.placeholder(enabled),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
            )
            // Tapping the row toggles the consent
            Row(
                modifier = Modifier
                    .padding(top = SpacingScale.spacing16)
                    .buttonPressWithDefaults {
                        // Sends the negation of the current value, so checked = false emits
                        // TermsConditionsConsent(true). The box only flips once the caller
                        // supplies a display with the updated consent.
                        onEvent(
                            SubscriptionAction.TermsConditionsConsent(!display.termsConditionsConsent.checked)
                        )
                    }
                    .placeholder(enabled),
                horizontalArrangement = Arrangement.spacedBy(SpacingScale.spacing8)
            ) {
                // Only checked is passed, so the box reflects state and taps reach onEvent through
                // the row's press handler.
                AppCheckBox(
                    checked = display.termsConditionsConsent.checked,
                )
                Text(
                    text = display.termsConditionsConsent.text,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )
            }
            // Cancellation policy
            Text(
                text = display.cancellationText,
                modifier = Modifier.padding(top = SpacingScale.spacing24).placeholder(enabled),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
        }

        // This divider and the footer row sit outside the scrolling column. The inner column's
        // weight(1f) gives it only the height left after them, which keeps the footer pinned while
        // the content scrolls.
        Divider(
            thickness = Dimens.size1,
            color = AppTheme.colors.divider,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .padding(
                    horizontal = SpacingScale.spacing24,
                    vertical = SpacingScale.spacing8
                ),
            verticalAlignment = Alignment.CenterVertically,

        ) {
            // Takes 0.2 of the width still available in the footer row, and the button's
            // fillMaxWidth then takes the rest. For example, with 352 of width after padding, this
            // column gets about 70 and the button about 282.
            Column(
                modifier = Modifier.fillMaxWidth(0.2f),
                verticalArrangement = Arrangement.Top,
            ) {
                // Price + discount chip column

                Text(
                    text = display.price.price,
                    style = AppTheme.typography.headline,
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier
                        .padding(top = SpacingScale.spacing8)
                        .placeholder(enabled),
                )
                // isFancy picks between a plain label and a discount-styled chip; both show the
                // same price.label text.
                if (!display.price.isFancy) {
                    Text(
                        text = display.price.label,
                        style = AppTheme.typography.label,
                        color = AppTheme.colors.textPrimary,
                        modifier = Modifier
                            .padding(bottom = SpacingScale.spacing8)
                            .placeholder(enabled),
                    )
                } else {
                    // Modifier order matters here. The outer padding is applied before the
                    // background, so the chip is inset from its neighbours. The trailing padding
                    // sits inside the background, so the text has room within the rounded chip.
                    Text(
                        text = display.price.label,
                        style = AppTheme.typography.labelSmall,
                        color = AppTheme.colors.discountText,
                        modifier = Modifier
                            .padding(top = SpacingScale.spacingXs, bottom = SpacingScale.spacing8)
                            .placeholder(enabled)
                            .background(
                                color = AppTheme.colors.discountBackground,
                                shape = RoundedCornerShape(SmallSpacing.gapXsOuter)
                            )
                            .padding(SpacingScale.spacingSm),
                    )
                }
            }
            // Both onClick and onDisabledClick emit Continue, so a tap while buttonEnabled is
            // false still reaches the caller, which must decide how to respond in that state.
            AppPrimaryButton(
                text = display.buttonText,
                onClick = { onEvent(SubscriptionAction.Continue) },
                onDisabledClick = { onEvent(SubscriptionAction.Continue) },
                enabled = display.buttonEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = SpacingScale.spacing16,
                        top = SpacingScale.spacingSm,
                        bottom = SpacingScale.spacingSm
                    )
                    .placeholder(enabled),
            )
        }
    }
}
