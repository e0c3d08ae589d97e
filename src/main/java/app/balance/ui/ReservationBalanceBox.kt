/*
 * Renders a titled balance breakdown as a Compose column of rows, dates, pending entries, dividers
 * and collapsible sections. BalanceBox draws the title and hands its items to BalanceItemList,
 * which picks a composable for each BalanceListItem subtype and gives it its list position as a
 * traversal index. Sections keep their own expanded flag and render their children through
 * BalanceItemList again, so nested lists use the same dispatch. Item rows and section headers hide
 * their visible texts from accessibility and expose one merged description instead, and they
 * measure their own width after layout to cap the label at 70% of it.
 */
package app.balance.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.checkout.display.BalanceListItem
import app.checkout.display.ReservationBalanceBoxDisplay
import app.compose.modifier.onlyIf
import app.theme2.AppTheme
import app.theme2.CornerRadius
import app.theme2.Dimens
import app.theme2.SecondaryTextColor
import app.theme2.SpacingScale
import app.resources2.Drawables
import app.errors.IconRes
import accessibility2.clearSemantics as hideFromAccessibility
import app.compose.animation.simpleButtonPress as clickableWithPressAnimation

@Composable
fun BalanceBox(
    display: ReservationBalanceBoxDisplay,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The border is applied before the padding, so it is drawn only when enabled and the vertical
    // padding sits inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onlyIf(enabled) {
                border(
                    Dimens.borderWidth,
                    AppTheme.colors.border,
                    RoundedCornerShape(CornerRadius.box)
                )
            }
            .padding(vertical = SpacingScale.contentPadding)
    ) {
        Text(
            text = display.title,
            modifier = Modifier.padding(horizontal = SpacingScale.contentPadding),
            color = AppTheme.colors.body,
            style = AppTheme.typography.title
        )
        Spacer(modifier = Modifier.height(SpacingScale.contentPadding))
        // The list gets enabled = true whatever this function's enabled parameter is, so top-level
        // rows and dividers get horizontal content padding; the traversal group keeps screen
        // reader order scoped to the items in this column.
        BalanceItemList(
            modifier = Modifier.semantics { isTraversalGroup = true },
            list = display.items,
            enabled = true
        )
    }
}

@Composable
private fun BalanceItemList(
    modifier: Modifier = Modifier,
    list: List<BalanceListItem>,
    enabled: Boolean = false,
    traversalOffset: Float = 0f,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SpacingScale.itemSpacing)
    ) {
        // Traversal index is the item's position plus traversalOffset. At top level the offset is
        // 0, so the third item gets 2f, while inside a section at index 2 the same position gives
        // 4f. Item kinds not matched here draw nothing.
        list.forEachIndexed { index, item ->
            when (item) {
                is BalanceListItem.DateItem -> BalanceDate(traversalIndex = index + traversalOffset, date = item)
                is BalanceListItem.ItemRow -> BalanceItem(traversalIndex = index + traversalOffset, row = item, enabled = enabled)
                is BalanceListItem.PendingItem -> PendingItem(traversalIndex = index + traversalOffset, item = item)
                is BalanceListItem.Section -> Section(traversalIndex = index + traversalOffset, section = item)
                // The horizontal inset applies only when enabled, matching the padding BalanceItem
                // adds to rows in the same list.
                BalanceListItem.Placeholder -> HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = SpacingScale.itemSpacing)
                        .onlyIf(enabled) { padding(horizontal = SpacingScale.contentPadding) },
                    color = AppTheme.colors.border
                )
                else -> {}
            }
        }
    }
}

@Composable
private fun Section(traversalIndex: Float, section: BalanceListItem.Section) {
    // Remembered per Section call site, so the flag starts collapsed and survives recomposition
    // but not leaving composition.
    var isExpanded by remember { mutableStateOf(false) }
    // The chevron turns from 0 to 180 degrees, animated, as the section opens.
    val iconRotation by animateFloatAsState(targetValue = if (isExpanded) 180f else 0f)
    // Stays 0.dp until the first layout pass reports the row width. Until then the label's max
    // width is 0, and the update recomposes with the real cap.
    var rowWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // animateContentSize smooths the height change while the child list expands or shrinks.
    Column(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
            .padding(
                start = SpacingScale.contentPadding,
                end = SpacingScale.contentPadding,
                bottom = SpacingScale.contentPadding
            )
            .semantics { isTraversalGroup = true }
    ) {
        // One lambda serves both the touch click and the accessibility click action, so both
        // toggle the same state.
        val onToggle = { isExpanded = !isExpanded }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithPressAnimation(onToggle)
                .focusable()
                .clearAndSetSemantics {
                    this.traversalIndex = traversalIndex
                    // Screen readers hear the header description, a space, then the price's
                    // accessible text, not the visible price string.
                    contentDescription = section.header.description + " " + section.header.price.accessibleValue
                    // Returning true reports the action as handled; the action's label comes from
                    // the section.
                    onClick(label = section.accessibilityAction) { onToggle(); true }
                }
                .onGloballyPositioned { rowWidth = with(density) { it.size.width.toDp() } },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label may take at most 70% of the row width.
            Text(
                text = section.header.description,
                modifier = Modifier
                    .hideFromAccessibility()
                    .widthIn(0.dp, rowWidth * 0.7f),
                color = AppTheme.colors.body,
                style = AppTheme.typography.bodyBold
            )
            Spacer(modifier = Modifier.width(SpacingScale.iconSpacing))
            Image(
                painter = painterResource(Drawables.chevron),
                contentDescription = null,
                modifier = Modifier
                    .rotate(iconRotation)
                    .size(Dimens.iconSize)
                    .hideFromAccessibility()
            )
            // The weighted spacer takes all remaining width, pushing the price to the row's end
            // after the label and chevron.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = section.header.price.value,
                modifier = Modifier.hideFromAccessibility(),
                color = AppTheme.colors.body,
                style = AppTheme.typography.bodyBold
            )
        }
        // Children are composed only while expanded, with vertical expand and shrink transitions.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // enabled = false keeps child rows and dividers from adding horizontal padding, since
            // this column already has it; numbering continues from the section's own traversal
            // index.
            BalanceItemList(
                modifier = Modifier.padding(top = SpacingScale.itemSpacing),
                list = section.items,
                enabled = false,
                traversalOffset = traversalIndex
            )
        }
    }
}

@Composable
private fun BalanceDate(traversalIndex: Float, date: BalanceListItem.DateItem) {
    // Dates keep their own text for accessibility and only get the traversal index set.
    Text(
        text = date.date,
        modifier = Modifier
            .padding(horizontal = SpacingScale.contentPadding)
            .semantics { this.traversalIndex = traversalIndex },
        color = SecondaryTextColor,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun PendingItem(traversalIndex: Float, item: BalanceListItem.PendingItem) {
    // The Box stacks the full-width background image under the row of icon and item.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Image(
            painter = painterResource(IconRes.pendingBackground),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .hideFromAccessibility(),
            contentScale = ContentScale.FillWidth
        )
        Row(
            modifier = Modifier
                .padding(horizontal = SpacingScale.contentPadding, vertical = SpacingScale.iconSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(IconRes.pending),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(SpacingScale.iconSpacing))
            // Adding 0.1f places the row just after any sibling with the same whole index and
            // before the next one, so index 3 becomes 3.1f. enabled stays false, so the
            // surrounding Row's padding is the only inset.
            BalanceItem(traversalIndex = traversalIndex + 0.1f, row = item.item)
        }
    }
}

@Composable
private fun BalanceItem(traversalIndex: Float, row: BalanceListItem.ItemRow, enabled: Boolean = false) {
    // Only BOLD makes the label bold; STRIKETHROUGH and null leave it in the plain body style.
    val labelStyle = when (row.style) {
        BalanceListItem.PriceStyle.BOLD -> AppTheme.typography.bodyBold
        else -> AppTheme.typography.body
    }
    // This when has no else, so as an expression it compiles only while PriceStyle has no entries
    // besides BOLD and STRIKETHROUGH; a new entry needs a branch here.
    val priceStyle = when (row.style) {
        BalanceListItem.PriceStyle.BOLD -> AppTheme.typography.bodyBold
        // The strike-through is made by copying the body style with a LineThrough decoration, and
        // it applies to the price only.
        BalanceListItem.PriceStyle.STRIKETHROUGH -> AppTheme.typography.body.copy(textDecoration = TextDecoration.LineThrough)
        null -> AppTheme.typography.body
    }

    var rowWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // clearAndSetSemantics replaces the children's semantics, so the row is one focusable node
    // read as description, a space, then the accessible price. Horizontal padding is added only
    // when enabled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onlyIf(enabled) { padding(horizontal = SpacingScale.contentPadding) }
            .focusable()
            .clearAndSetSemantics {
                this.traversalIndex = traversalIndex
                contentDescription = row.description + " " + row.price.accessibleValue
            }
            .onGloballyPositioned { rowWidth = with(density) { it.size.width.toDp() } },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label may take at most 70% of the row width.
        Text(
            text = row.description,
            modifier = Modifier
                .hideFromAccessibility()
                .widthIn(0.dp, rowWidth * 0.7f),
            color = AppTheme.colors.body,
            style = labelStyle
        )
        // The price has no width cap while the label is limited to 70%, so in a 320dp row the
        // label wraps beyond 224dp, and SpaceBetween keeps the price at the right edge.
        Text(
            text = row.price.value,
            modifier = Modifier.hideFromAccessibility(),
            color = AppTheme.colors.body,
            style = priceStyle
        )
    }
}
