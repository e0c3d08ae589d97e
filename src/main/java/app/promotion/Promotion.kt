package app.promotion

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.animation.buttonPress
import app.theme2.AppTheme
import app.theme2.SmallSpacing
import app.theme2.Dimens
import app.theme2.SpacingScale
import coil.compose.AsyncImage

/**
 * A layout than can accept primitives like [String] and [Color] and use that to populate content.
 * @param modifier modifier for the clickable card row.
 * @param contentModifier modifier added to the icon or image of the [Promotion].
 * @param title title text, at most two lines
 * @param subtitle optional text below the title
 * @param subtitleColor colour of the subtitle
 * @param onClick action to be performed when the card is clicked
 * @param accentColor background color behind the icon or image
 * @param backgroundColor background color of the card
 * @param iconRes drawable resource for the icon; shown instead of the image when set
 * @param imageUrl image loaded when no icon resource is given
 * @param showBadge shows a dot in the top end corner
 * @param boxModifier modifier for the outer container
 */
@Composable
public fun Promotion(
    modifier: Modifier = Modifier,
    contentModifier: BoxScope.() -> Modifier = { Modifier },
    title: String,
    subtitle: String? = null,
    subtitleColor: Color = AppTheme.colors.onSurface,
    onClick: () -> Unit = {},
    accentColor: Color,
    backgroundColor: Color = AppTheme.colors.surface,
    @DrawableRes iconRes: Int? = null,
    imageUrl: String? = null,
    showBadge: Boolean = false,
    boxModifier: Modifier = Modifier,
) {
    // This outer Box exists so the badge can be layered over the card's top end corner.
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        // Padding comes before background and buttonPress, so the padding stays outside the card
        // and cannot be pressed. IntrinsicSize.Min lets the image box's fillMaxHeight match the
        // text column's height. heightIn then clamps that height to the promotion bounds.
        Row(
            modifier = modifier
                .padding(SpacingScale.spacing16)
                .height(IntrinsicSize.Min)
                .heightIn(Dimens.promotionMinHeight, Dimens.promotionMaxHeight)
                .background(
                    backgroundColor,
                    RoundedCornerShape(SmallSpacing.borderThick)
                )
                .buttonPress(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight takes all remaining width, which pushes the accent box to the end edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = SpacingScale.spacing4, horizontal = SpacingScale.spacing8),
                verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing16),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = AppTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.title
                )
                subtitle?.let {
                    Text(
                        text = subtitle,
                        color = subtitleColor,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.body,
                    )
                }
            }
            // With neither an icon nor an image, the accent box is left out and the text spans the
            // whole card.
            if (iconRes != null || imageUrl != null) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(
                            accentColor,
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = SmallSpacing.borderThick,
                                bottomEnd = SmallSpacing.borderThick,
                                bottomStart = 0.dp
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // If both iconRes and imageUrl are set, the icon is shown and the URL is
                    // ignored.
                    if (iconRes != null) {
                        Image(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .size(Dimens.size100)
                                .then(contentModifier())
                        )
                    } else {
                        // imageUrl is non-null here because iconRes is null and the outer check
                        // passed. contentModifier runs in BoxScope, so callers can align the image
                        // within the accent box.
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(Dimens.size100)
                                .aspectRatio(1f)
                                .then(contentModifier()),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
        // The badge is declared after the Row so it draws on top. It is aligned to the outer Box,
        // outside the card's padding.
        if (showBadge) {
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.primary, CircleShape)
                    .size(Dimens.badgeSize)
                    .align(Alignment.TopEnd)
            )
        }
    }
}
