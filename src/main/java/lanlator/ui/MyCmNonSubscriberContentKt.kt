/*
 * Renders a screen for someone without a subscription: title, badge, perk list, optional plan
 * price, currency picker, promo-code entry and a bottom bar with the price to pay and a
 * call-to-action button. All content comes from one SubscriptionState.NonSubscriberData value and
 * every user action is reported upward through onEvent as a SubscriptionDetailsAction, so this
 * composable holds no state besides scroll position. The isLoading flag is passed into each
 * placeholder modifier, and in some places combined with per-price loading flags.
 */
package lanlator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.RoundedSelectionButton
import app.loading.placeholder as loadingPlaceholder
import resources.R
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.details.SubscriptionState
import app.compose.text.CMTextField
import app.theme2.AppTheme
import app.theme2.CornerRadius
import app.theme2.Dimens
import app.theme2.SpacingScale

@Composable
fun MyCmNonSubscriberContent(
    onEvent: (SubscriptionDetailsAction) -> Unit,
    display: SubscriptionState.NonSubscriberData,
    isLoading: Boolean
) {
    // Shared between the scrolling column and the back-button layout, so one scroll position
    // drives both.
    val scrollState = rememberScrollState()

    // enabled follows canScrollBackward, which is false at the top of the content and true once it
    // has scrolled down; reading it here recomposes this layout as scrolling crosses that point.
    // Back presses are forwarded as SubscriptionDetailsAction.Back.
    CMBackButtonLayout(
        modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars),
        enabled = scrollState.canScrollBackward,
        onClick = { onEvent(SubscriptionDetailsAction.Back) }
    ) {
        // Outer column splits the height: the weighted scroll area on top, then the divider and
        // payment bar, which stay fixed below it and do not scroll.
        Column {
            // weight(1f) gives this column all height left after the bottom bar is measured;
            // without it the scroll area could push the bar off screen.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .weight(1f)
                    .padding(
                        start = SpacingScale.Spacing24,
                        top = SpacingScale.Spacing56,
                        end = SpacingScale.Spacing24,
                        bottom = SpacingScale.Spacing16
                    )
            ) {
                Text(
                    text = display.title,
                    modifier = Modifier.loadingPlaceholder(isLoading),
                    color = AppTheme.colors.primaryText,
                    inlineContent = display.titleInlineContent,
                    style = AppTheme.typography.headline
                )

                // Modifier order matters: the first padding is spacing outside the badge, the
                // background is drawn inside that, and the final padding is the gap between the
                // badge edge and its text.
                Text(
                    text = display.subscriptionLabel,
                    modifier = Modifier
                        .padding(top = SpacingScale.Spacing36, end = SpacingScale.Spacing16)
                        .loadingPlaceholder(isLoading)
                        .background(AppTheme.colors.highlight, RoundedCornerShape(CornerRadius.badge))
                        .padding(SpacingScale.lowSpacing6),
                    color = AppTheme.colors.onHighlight,
                    style = AppTheme.typography.label
                )

                Column(
                    modifier = Modifier
                        .padding(top = SpacingScale.Spacing36, bottom = SpacingScale.Spacing16)
                        .fillMaxWidth()
                ) {
                    // One row per perk, in list order; an empty list leaves only the column's
                    // padding.
                    display.membershipPerks.forEach { perk ->
                        Row(
                            modifier = Modifier.padding(vertical = SpacingScale.Spacing8),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // During loading the icon is made fully transparent rather than
                            // removed, so it keeps its size and the perk rows keep their layout
                            // when loading ends.
                            Image(
                                painter = painterResource(R.drawable.perk_icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .alpha(if (isLoading) 0f else 1f)
                                    .size(Dimens.iconSize)
                            )

                            // maxLines = 2 keeps a long perk name from growing the row past two
                            // lines.
                            Text(
                                modifier = Modifier
                                    .padding(start = SpacingScale.lowSpacing6)
                                    .loadingPlaceholder(isLoading),
                                text = perk.name,
                                color = AppTheme.colors.primaryText,
                                maxLines = 2,
                                style = AppTheme.typography.body
                            )
                        }
                    }
                }

                Column {
                    // When plan is null nothing is drawn here and the currency row follows
                    // directly.
                    display.plan?.let { plan ->
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            // The struck-through former price appears only when the plan provides
                            // one.
                            plan.discountedFromPrice?.let {
                                // The row is top-aligned, so the 7.dp top padding here and on the
                                // description moves these smaller texts down relative to the
                                // larger price.
                                Text(
                                    modifier = Modifier
                                        .padding(top = 7.dp, end = SpacingScale.lowSpacing6)
                                        .loadingPlaceholder(isLoading),
                                    text = it,
                                    color = AppTheme.colors.mutedText,
                                    style = AppTheme.typography.body.copy(
                                        textDecoration = TextDecoration.LineThrough
                                    )
                                )
                            }

                            // The price shows its placeholder when either the whole screen or just
                            // this price is loading, so a price refresh (e.g. after a currency
                            // change) need not blank the rest of the screen.
                            Text(
                                modifier = Modifier
                                    .loadingPlaceholder(isLoading || plan.priceLoading),
                                text = plan.price,
                                color = AppTheme.colors.primaryText
                            )

                            Text(
                                modifier = Modifier
                                    .padding(start = SpacingScale.lowSpacing6, top = 7.dp)
                                    .loadingPlaceholder(isLoading),
                                text = plan.priceDescription,
                                color = AppTheme.colors.primaryText,
                                style = AppTheme.typography.caption
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier.padding(top = SpacingScale.lowSpacing6),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Selection is never changed locally: a tap only sends CurrencySelected with
                    // that entry's currency, and the highlight changes only when a new state
                    // arrives with selected set on a different entry.
                    display.currencies.forEach { currency ->
                        RoundedSelectionButton(
                            modifier = Modifier.padding(end = SpacingScale.Spacing36),
                            text = currency.name,
                            onClick = {
                                onEvent(
                                    SubscriptionDetailsAction.CurrencySelected(
                                        currency.currency
                                    )
                                )
                            },
                            selected = currency.selected
                        )
                    }
                }

                Divider(
                    modifier = Modifier.padding(top = SpacingScale.Spacing8),
                    color = AppTheme.colors.divider,
                    thickness = 1.dp
                )

                Text(
                    modifier = Modifier
                        .padding(top = SpacingScale.Spacing16)
                        .loadingPlaceholder(isLoading),
                    text = display.promoHeader,
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.subheadline
                )

                Text(
                    modifier = Modifier
                        .padding(top = SpacingScale.Spacing36)
                        .loadingPlaceholder(isLoading),
                    text = display.promoDescription,
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.body
                )

                // Row content width depends on the parent: with a 360dp screen and 24dp side
                // padding it is 312dp, so the field below takes 0.6 of that, 187.2dp, and the
                // button fills the remaining 124.8dp, of which 16dp is its start padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SpacingScale.Spacing16),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each keystroke is sent as UpdateDiscountCode and the shown value comes back
                    // through promoField.promoCode. A null validation counts as invalid and passes
                    // null colors.
                    CMTextField(
                        value = display.promoField.promoCode,
                        placeholder = display.promoField.hint,
                        modifier = Modifier.fillMaxWidth(0.6f),
                        onValueChanged = {
                            onEvent(SubscriptionDetailsAction.UpdateDiscountCode(it))
                        },
                        isValid = display.promoField.validation?.success ?: false,
                        colors = display.promoField.validation?.color
                    )

                    // The event sent on tap is taken from state (promoField.buttonEvent), so the
                    // state decides what this button does; its enabled and loading looks also come
                    // from promoField.
                    CMPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = SpacingScale.Spacing16),
                        text = display.promoField.button,
                        onClick = { onEvent(display.promoField.buttonEvent) },
                        enabled = display.promoField.buttonEnabled,
                        isLoading = display.promoField.buttonLoading
                    )
                }

                // A validation message is drawn only when validation is present, using that
                // result's own text and color.
                display.promoField.validation?.let {
                    Text(
                        modifier = Modifier
                            .padding(top = SpacingScale.Spacing36)
                            .loadingPlaceholder(isLoading),
                        text = it.text,
                        color = it.color,
                        style = AppTheme.typography.body
                    )
                }
            }

            // Divider sits outside the scroll column, so it stays in place as the line between
            // scrolling content and the fixed bar.
            HorizontalDivider(
                thickness = Dimens.dividerThickness,
                color = AppTheme.colors.divider
            )

            // Fixed payment bar: a narrow price column on the left and the main button filling the
            // rest.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface)
                    .padding(horizontal = SpacingScale.Spacing24, vertical = SpacingScale.Spacing36),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Takes 0.2 of the row's content width: a 360dp screen minus 2 × 24dp padding
                // leaves 312dp, so this column is 62.4dp wide and the button gets the other
                // 249.6dp.
                Column(
                    modifier = Modifier.fillMaxWidth(0.2f)
                ) {
                    // Label and price use placeholders when the screen or payPrice is loading,
                    // matching the plan price above.
                    Text(
                        modifier = Modifier
                            .padding(top = SpacingScale.Spacing36)
                            .loadingPlaceholder(isLoading || display.payPrice.priceLoading),
                        text = display.payPrice.label,
                        color = AppTheme.colors.primaryText,
                        style = AppTheme.typography.caption
                    )

                    // isFancy picks between two ways to show the same price: a badge with accent
                    // background and onAccent text, or plain secondaryBody text; both keep the
                    // 36dp bottom spacing.
                    if (display.payPrice.isFancy) {
                        Text(
                            modifier = Modifier
                                .padding(top = SpacingScale.tinySpacing, bottom = SpacingScale.Spacing36)
                                .loadingPlaceholder(isLoading || display.payPrice.priceLoading)
                                .background(AppTheme.colors.accent, RoundedCornerShape(CornerRadius.badge))
                                .padding(SpacingScale.lowSpacing6),
                            text = display.payPrice.price,
                            color = AppTheme.colors.onAccent,
                            style = AppTheme.typography.smallLabel
                        )
                    } else {
                        Text(
                            modifier = Modifier
                                .padding(bottom = SpacingScale.Spacing36)
                                .loadingPlaceholder(isLoading || display.payPrice.priceLoading),
                            text = display.payPrice.price,
                            color = AppTheme.colors.primaryText,
                            style = AppTheme.typography.secondaryBody
                        )
                    }
                }

                // The button's event comes from display.button.event, so the state picks the
                // action sent. It also gets the screen-wide loading placeholder.
                CMPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = SpacingScale.Spacing16,
                            top = SpacingScale.lowSpacing6,
                            bottom = SpacingScale.lowSpacing6
                        )
                        .loadingPlaceholder(isLoading),
                    text = display.button.text,
                    onClick = {
                        onEvent(display.button.event)
                    }
                )
            }
        }
    }
}
