/*
 * Draws a full-width row of star images with a caption under each end, and reports rating choices
 * through two callbacks. A tap or accessibility click on a star sends that star's 1-based number
 * with false, then calls didSelectStars. A horizontal drag sends a count derived from the finger's
 * x position with true on every move, and calls didSelectStars when the drag ends. The fill shown
 * comes only from rating, so the caller must pass the chosen value back as rating for the stars to
 * change.
 */
package fensano

import accessibility.AccessibilityData
import accessibility2.clearSemantics
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.compose.animation.buttonPress
import app.errors.IconRes
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale
import kotlin.math.max
import kotlin.math.round

/**
 * accessibility.action may contain [RATING] and [AMOUNT] placeholders, which each star fills in
 * for its own click label.
 */
@Composable
fun ElteRexRatingBar(
    modifier: Modifier = Modifier,
    onStarSelected: (Int, Boolean) -> Unit,
    didSelectStars: () -> Unit,
    starCount: Int,
    starMinText: String,
    starMaxText: String,
    rating: Int,
    color: Color = AppTheme.colors.textPrimary,
    accessibility: AccessibilityData
) {
    // Holds the measured width of the star row in pixels, refreshed on each placement and 0 before
    // the first one; the drag handler reads it to size each star's slot.
    var barWidth: Int by remember { mutableStateOf(0) }

    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    barWidth = coordinates.size.width
                }
                .pointerInput(true) {
                    // Slot width is barWidth / starCount with integer division, and x divided by
                    // it is rounded. With barWidth 500 and starCount 5, x = 249 gives 2.49, which
                    // rounds to 2; x = 30 rounds to 0 and is raised to 1; x = 620 gives 6, which
                    // is capped at 5.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            didSelectStars()
                        },
                        onHorizontalDrag = { change, _ ->
                            // Maps the drag position to a star count, never below one star
                            onStarSelected(
                                max(
                                    1,
                                    round(change.position.x / (barWidth / starCount)).toInt().coerceAtMost(starCount)
                                ),
                                true
                            )
                        }
                    )
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Star ind, counted from 0, is outlined when ind + 1 exceeds rating. With rating 3 and
            // five stars, stars 1–3 are filled and 4–5 outlined, and a rating of 0 leaves all of
            // them outlined.
            repeat(starCount) { ind ->
                val starIsEmpty = (ind + 1) > rating
                val starModifier = Modifier
                    .semantics(
                        mergeDescendants = true
                    ) {
                        // A click action is attached only when accessibility.action is non-null;
                        // it repeats the tap path and returns true to mark the click as handled.
                        accessibility.action
                            ?.replace("[RATING]", (ind + 1).toString())
                            ?.replace("[AMOUNT]", starCount.toString())
                            ?.let {
                                this.onClick(
                                    label = it,
                                    action = {
                                        onStarSelected(ind + 1, false)
                                        didSelectStars()
                                        true
                                    }
                                )
                            }
                        accessibility.label?.let { contentDescription = it }
                    }
                    .size(Dimens.size26)

                // The image's own description is null, so screen readers get the label set in the
                // merged semantics above.
                Image(
                    painter = painterResource(if (starIsEmpty) IconRes.starOutline else IconRes.starFilled),
                    contentDescription = null,
                    modifier = starModifier.buttonPress {
                        // Reports the star first and then signals completion, the same order as
                        // the accessibility action.
                        onStarSelected(ind + 1, false)
                        didSelectStars()
                    },
                    colorFilter = ColorFilter.tint(color)
                )
            }
        }
        // Caption row with starMinText at the start and starMaxText at the end, each passed
        // through clearSemantics.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpacingScale.spacing4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.clearSemantics(),
                text = starMinText,
                color = color,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Start
            )
            Text(
                modifier = Modifier.clearSemantics(),
                text = starMaxText,
                color = color,
                style = AppTheme.typography.body,
                textAlign = TextAlign.End
            )
        }
    }
}
