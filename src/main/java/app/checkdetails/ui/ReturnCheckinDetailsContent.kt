/*
 * Renders a scrollable check-in details screen entirely from one ReturnCheckinDetailsState.Data
 * snapshot and keeps no state of its own. Every user interaction is forwarded to the caller as a
 * CheckinDetailsEvent through onEvent, so toggles, the checkbox and buttons change only when the
 * state owner sends a new snapshot. Sections are stacked in a fixed order: title, an optional
 * extras card, the guests card and the invoice address card, then a bottom area with an optional
 * balance breakdown, the acceptance row and the continue button. The visible flag is passed to
 * Modifier.placeholder on most elements and to ToggleLine.
 */
package app.checkdetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.style.TextOverflow
import checkin.details.state.CheckinDetailsEvent
import checkin.details.state.ReturnCheckinDetailsState
import app.balance.ui.BalanceBox
import app.compose.modifier.onlyIf
import app.compose.text.ClickableText
import app.loading.placeholder
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CmArrowButton
import app.reservation.overview.OverviewAction
import app.theme2.AppTheme
import app.theme2.CornerRadius
import app.theme2.Dimens
import app.theme2.SpacingScale
import accessibility2.withClickSemantics as applyAccessibility
import checkbox.CMCheckBox
import app.ui.toggle.ToggleLine

/**
 * Stateless entry point: the caller owns both display and visible and must recompose with new
 * values to reflect any event it handles.
 */
@Composable
fun ReturnCheckinDetailsContent(
    onEvent : (CheckinDetailsEvent) -> Unit,
    display : ReturnCheckinDetailsState.Data,
    visible : Boolean
){


    // Outer scroll container; the top padding and the navigation bar insets are both applied, so
    // the continue button at the bottom scrolls clear of the system navigation bar.
    Column(
        Modifier.fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(top = SpacingScale.screenTop)
        .windowInsetsPadding(WindowInsets.navigationBars),
    ) {

        // Holds the title and the three bordered cards, which share the same horizontal section
        // padding.
        Column(
            Modifier.padding(horizontal = SpacingScale.sectionPadding)
            .padding(top = SpacingScale.sectionPadding)) {
            Text(modifier = Modifier.placeholder(visible), text = display.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.heading)

            // The braceless if guards only the following Column, so an empty extras list drops the
            // whole card, header included, instead of drawing an empty bordered box.
            if(display.extras.isNotEmpty())
            Column(
                Modifier.padding(top = SpacingScale.sectionPadding)
                    .fillMaxWidth()
                    .border(Dimens.borderWidth, AppTheme.colors.border, RoundedCornerShape(CornerRadius.card))
                    .padding(SpacingScale.contentPadding)) {

                Text(modifier = Modifier.placeholder(visible), text = display.extrasHeader, color = AppTheme.colors.textPrimary, style = AppTheme.typography.sectionTitle)


                // Each extra renders as a toggle line, its description and, except after the last
                // one, a divider.
                display.extras.forEachIndexed { index, extra ->
                    ToggleLine(
                        extra.toggle,
                        Modifier.padding(top = SpacingScale.contentPadding),
                        visible,
                        { _ -> extra.event?.let { onEvent(it) } },
                    )
                    // The description sits under its toggle and uses the same top spacing as the
                    // toggle line.
                    Text(modifier = Modifier.padding(top = SpacingScale.contentPadding).placeholder(visible), text = extra.description, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)

                    // Divider between extras, not after the last one
                    if (display.extras.size > index + 1) {
                        // With 3 extras, indices 0 and 1 pass 3 > index + 1 while index 2 does
                        // not, giving exactly two dividers.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth().padding(top = SpacingScale.dividerPadding),
                            color = AppTheme.colors.border,
                        )
                    }
                }

            }

            // The guests card is always shown; only its list of guest cards can be empty.
            Column(
                Modifier.padding(top = SpacingScale.sectionPadding)
                    .fillMaxWidth()
                    .border(Dimens.borderWidth, AppTheme.colors.border, RoundedCornerShape(CornerRadius.card))
                    .padding(SpacingScale.contentPadding)) {
                Text(modifier = Modifier.placeholder(visible), text = display.guests.overview.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.sectionTitle)

                // Each guest gets a small bordered badge with its title, then its message, then an
                // optional edit button.
                display.guests.overview.guests.forEachIndexed { _, card ->
                    Box(
                        Modifier.padding(top = SpacingScale.contentPadding)
                            .border(Dimens.borderWidth, AppTheme.colors.border, RoundedCornerShape(CornerRadius.card))
                            .padding(horizontal = SpacingScale.chipPadding, vertical = SpacingScale.compactPadding)) {
                        Text(modifier = Modifier.placeholder(visible), text = card.title, color = AppTheme.colors.badgeText, style = AppTheme.typography.label)
                    }
                    Text(modifier = Modifier.padding(top = SpacingScale.chipPadding).placeholder(visible), text = card.message, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)

                    // No button is drawn when card.button is null.
                    card.button?.let { button ->
                        CmArrowButton(
                            onClick = {
                                (button.action as? OverviewAction.EditGuestAction)?.let {
                                    // Only an EditGuestAction leads to an event, carrying its
                                    // details; any other action type makes the click do nothing.
                                    onEvent(CheckinDetailsEvent.CTAClicked(it.details))
                                }
                            },
                            modifier = Modifier.clearAndSetSemantics {
                                // clearAndSetSemantics drops the button's own semantics, so screen
                                // readers hear only this description and the custom click label
                                // set below.
                                contentDescription = button.text
                                // The accessibility click action is ReturnFalseProvider, which
                                // returns false and never calls onEvent, so it reports the click
                                // as not handled.
                                onClick(label = button.accessibilityAction, action = ReturnFalseProvider)
                            }
                                .padding(top = SpacingScale.contentPadding)
                                .align(Alignment.End)
                                .placeholder(visible),
                            text = button.text,
                        )
                    }
                }
            }

            Column(
                Modifier.padding(vertical = SpacingScale.sectionPadding)
                    .fillMaxWidth()
                    .border(Dimens.borderWidth, AppTheme.colors.border, RoundedCornerShape(CornerRadius.card))
                    .padding(SpacingScale.contentPadding)) {
                // The invoice card shows a title, then up to two optional lines, then a button
                // that is always drawn.
                Text(modifier = Modifier.placeholder(visible), text = display.invoiceAddress.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.sectionTitle)

                // The company name line is skipped when companyName is null.
                display.invoiceAddress.companyName?.let {
                    Text(modifier = Modifier.padding(top = SpacingScale.contentPadding).placeholder(visible), text = it, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                }

                // The address is limited to one line and ends with an ellipsis when it is too
                // long.
                display.invoiceAddress.address?.let {
                    Text(
                        modifier = Modifier.padding(top = SpacingScale.chipPadding).placeholder(visible),
                        text = it,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                // The let only scopes the button; a null button.event makes the click do nothing
                // while the button still shows.
                display.invoiceAddress.button.let { button ->
                    CmArrowButton(
                        modifier = Modifier.padding(top = SpacingScale.contentPadding).align(Alignment.End).placeholder(visible),
                        onClick = {button.event?.let { onEvent(it)}  },
                        text = button.text,
                    )
                }
            }

        }

        // The background is only drawn when a balance breakdown is shown
        Column(Modifier.onlyIf(display.breakdownItems != null) {
            // The background is added before the padding in the chain, so it also fills the padded
            // area around the breakdown and the buttons.
            background(AppTheme.colors.surface)
        }
            .padding(horizontal = SpacingScale.sectionPadding)
            .padding(bottom = SpacingScale.sectionPadding)) {
            // The breakdown box is drawn only when breakdownItems is not null, which is the same
            // condition that turns on the background.
            display.breakdownItems?.let { breakdown ->
                BalanceBox(breakdown, Modifier.padding(top = SpacingScale.compactPadding), false)
            }

            // The checkbox and its text are centered vertically against each other in one row.
            Row(Modifier.padding(top = SpacingScale.sectionPadding), verticalAlignment = Alignment.CenterVertically) {

                // The checkbox only shows talraToAccepted from the state. Both it and the text
                // next to it send ToggledTalraTo, and the state owner flips the value.
                CMCheckBox(
                    modifier = Modifier.applyAccessibility(display.talraToAccessibilityData).placeholder(visible),
                    checked = display.talraToAccepted,
                    onCheckedChange = {
                        onEvent(CheckinDetailsEvent.ToggledTalraTo)
                    })

                // Tapping the house rules link opens them, tapping elsewhere toggles the checkbox
                ClickableText(display.talraToText, modifier = Modifier.padding(start = SpacingScale.compactPadding, top = SpacingScale.textTopPadding).placeholder(visible), style = AppTheme.typography.body, color = AppTheme.colors.textPrimary, onClick = {
                    val talraTo = display.talraToText.getStringAnnotations("house_rules",it,it)
                    if(!talraTo.isNullOrEmpty()) onEvent(CheckinDetailsEvent.OpenTalraTo) else
                        onEvent(CheckinDetailsEvent.ToggledTalraTo)
                })
            }

            // The continue button spans the full width; its loading, enabled and accessibility
            // values come straight from the state, and a click sends button.event only when it is
            // not null.
            display.continueButton.let { button ->
            CMPrimaryButton(
                modifier = Modifier.padding(top = SpacingScale.contentPadding).fillMaxWidth().placeholder(visible),
                text = button.text,
                onClick = { button.event?.let { onEvent(it) } },
                loading = button.loading,
                isEnabled = button.enabled,
                accessibilityData = button.accessibilityData
            )}
        }


    }

}
