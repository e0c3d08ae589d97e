/*
 * Renders a titled badge section: a heading, one horizontally scrolling row of earned badges
 * followed by locked badges, and a trailing "view all" arrow button. Every element is tied to the
 * showAll flag, which applies the placeholder modifier and disables badge taps while true. All
 * taps go out through onEvent as NavItem values; the composable keeps only the row's scroll state.
 */
package app.elreto.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.presentation.buttons.CmArrowButton as ArrowButton
import coil3.compose.AsyncImage
import membership.menu.MyCmBadgesDisplay as BadgesDisplay
import membership.menu.NavItem
import app.theme2.AppPalette
import app.theme2.AppTheme
import app.theme2.SpacingScale
import passport.display2.EarnedBadgeDisplay
import app.loading.placeholder
import app.compose.animation.buttonPress

/**
 * Badge taps emit NavItem.Badge with the badge code. The arrow button emits whatever event
 * display.viewAllButton carries.
 */
@Composable
fun MyCmBadges(
    modifier: Modifier = Modifier,
    display: BadgesDisplay,
    showAll: Boolean,
    onEvent: ((NavItem) -> Unit),
) {
    // Remembered, so the row keeps its scroll position across recompositions.
    val listState = rememberLazyListState()
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Text(
            text = display.title,
            modifier = Modifier.run {
                // run makes padding chain off the Modifier companion, the same as writing
                // Modifier.padding(...).placeholder(...).
                padding(horizontal = SpacingScale.spacing24)
                    .placeholder(showAll)
            },
            style = AppTheme.typography.title,
            color = AppTheme.colors.primaryText,
        )
        Spacer(modifier = Modifier.height(SpacingScale.spacing24))

        // Earned badges are shown once per code
        val earnedBadges = display.earnedBadges.distinctBy(EarnedBadgeDisplay::code)
        // Locked badges are used exactly as given, with no deduplication.
        val lockedBadges = display.lockedBadges

        // Both badge kinds use the same fixed 140dp height, so earned images and locked tiles line
        // up in one row.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(SpacingScale.spacing16),
        ) {
            // This leading spacer and the trailing one at the end are 8dp wide, but each is also
            // separated from the badges by one spacing16 gap from spacedBy. So the first badge
            // sits 8dp plus that gap from the row's start.
            item { Spacer(modifier = Modifier.width(8.dp)) }
            // Keys are badge codes. The distinctBy above ensures each earned code appears once in
            // this block.
            items(
                count = earnedBadges.size,
                key = { earnedBadges[it].code },
            ) { index ->
                val badge = earnedBadges[index]
                // Coil loads the image from imageUrl. A tap is ignored while showAll is true,
                // because buttonPress is disabled then.
                AsyncImage(
                    model = badge.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .height(140.dp)
                        .rotate(badge.rotation)
                        .placeholder(showAll)
                        .buttonPress(enabled = !showAll) { onEvent(NavItem.Badge(badge.code)) },
                )
            }
            items(
                count = lockedBadges.size,
                key = { lockedBadges[it].code },
            ) { index ->
                val badge = lockedBadges[index]
                // A locked badge is drawn locally instead of loaded: a painter resource background
                // with the title centered on top.
                Box(
                    modifier = Modifier
                        .height(140.dp)
                        .buttonPress(enabled = !showAll) { onEvent(NavItem.Badge(badge.code)) },
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(badge.background),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(badge.rotation)
                            .placeholder(showAll),
                    )
                    // IntrinsicSize.Min narrows the text to its minimum intrinsic width, so the
                    // title wraps. It gets the same rotation as the background so the two stay
                    // aligned.
                    Text(
                        text = badge.title,
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .rotate(badge.rotation)
                            .placeholder(showAll),
                        color = AppPalette.white,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.caption,
                    )
                }
            }
            item { Spacer(modifier = Modifier.width(8.dp)) }
        }

        // CenterEnd pushes the button to the trailing edge. The placeholder covers the whole
        // padded box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpacingScale.spacing24)
                .padding(horizontal = SpacingScale.spacing24)
                .placeholder(showAll),
            contentAlignment = Alignment.CenterEnd,
        ) {
            ArrowButton(
                onClick = { onEvent(display.viewAllButton.event) },
                text = display.viewAllButton.title,
            )
        }
    }
}
