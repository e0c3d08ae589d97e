/*
 * Draws a selection-screen header with a title and close button, a search field and a row of
 * category chips. The caller sets how far the title shrinks through progress and sets the shadow
 * through isElevated. User actions go back out through onEvent, for close and search text, and
 * through onChipSelected. The search text is held here, and each edit is both stored and
 * forwarded. When isLoading is true, the title, the search field and the chips are masked with
 * placeholders.
 */
package app.ralrevan.ui

import accessibility.AccessibilityData
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import app.chip.ChipGroup
import app.compose.text.SearchTextField
import app.loading.placeholder
import backbutton.closeButton
import app.presentation.backbutton.ThemeMode
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale
import hotel.filter.RalreVanCategoryButtonDisplay as CategoryButtonDisplay
import hotel.filter.SelectionAction

/**
 * At progress 0 the title is full size with spacing32 above it; at progress 1 it is half size with
 * no top gap, so at 0.5 the scale is 0.75.
 */
@Composable
fun RalreVanHeader(
    modifier: Modifier = Modifier,
    onEvent: (SelectionAction) -> Unit,
    title: String,
    searchHint: String,
    isLoading: Boolean,
    isElevated: Boolean,
    chips: List<CategoryButtonDisplay>,
    onChipSelected: (String) -> Unit,
    progress: Float = 1F,
    accessibilityData: AccessibilityData? = null,
) {
    // Animating between size8 and a hairline makes the shadow fade in and out instead of jumping
    // when isElevated flips.
    val elevation by animateDpAsState(
        targetValue = if (isElevated) {
            Dimens.size8
        } else {
            Dp.Hairline
        }, label = "Elevation"
    )
    // The search text lives only in this composable, so callers learn of edits through
    // SelectionAction.Search but cannot set the field's value.
    var searchText by remember { mutableStateOf("") }

    // Padding modifiers stack, so the top inset is the status bar height plus spacing12 twice. The
    // shadow is applied before the background so it falls outside the coloured area.
    Column(
        modifier = modifier
            .shadow(elevation)
            .background(AppTheme.colors.background)
            .padding(SpacingScale.spacing12)
            .padding(
                top = WindowInsets.statusBars.asPaddingValues()
                    .calculateTopPadding() + SpacingScale.spacing12,
            ),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The title shrinks towards its top-left corner as progress grows
            Box(
                modifier = Modifier
                    .padding(
                        top = SpacingScale.spacing32 * (1F - progress),
                        end = SpacingScale.spacing48,
                    )
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)

                        // The box reports the scaled size but places the full-size content. For
                        // example, a 200×40 title at progress 1 takes up 100×20, so the items
                        // below move up as the title shrinks.
                        layout(
                            width = (placeable.width * (1F - progress / 2)).toInt(),
                            height = (placeable.height * (1F - progress / 2)).toInt(),
                        ) {
                            placeable.place(0, 0)
                        }
                    }
                    .graphicsLayer {
                        // A top-left origin keeps the scaled drawing inside the reduced bounds
                        // reported by layout; with a centre origin the title would drift out of
                        // them.
                        transformOrigin = TransformOrigin(0F, 0F)
                        val scale = 1F - progress / 2
                        scaleX = scale
                        scaleY = scale
                    },
            ) {
                Text(
                    text = title,
                    modifier = Modifier.placeholder(isLoading),
                    style = AppTheme.typography.headline,
                    color = AppTheme.colors.textPrimary,
                )
            }

            // The close button sits at the top end of the same box, and the title's end padding of
            // spacing48 keeps the text from running under it.
            closeButton(
                Modifier.align(Alignment.TopEnd),
                false,
                {
                    onEvent(
                        SelectionAction.Close
                    )
                },
                accessibilityData,
                ThemeMode.Auto,
            )
        }

        Spacer(modifier = Modifier.height(SpacingScale.spacing16))

        SearchTextField(
            value = searchText,
            placeholder = searchHint,
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(isLoading),
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                )
            },
            onValueChanged = {
                searchText = it
                onEvent(SelectionAction.Search(it))
            },
        )
        // indexOfFirst returns -1 when no chip is selected, and coerceAtLeast turns that into 0,
        // so the first chip is then shown as selected. Missing accessibility data becomes
        // AccessibilityData(null, null), so that list stays the same length as the chips.
        Spacer(modifier = Modifier.height(SpacingScale.spacing24))

        // Chip filters

        ChipGroup.render(
            chips = chips.map { it.categoryName },
            onChipSelected = { onChipSelected(it) },
            selectedIndex = chips.indexOfFirst { it.isSelected }.coerceAtLeast(0),
            isLoading = isLoading,
            accessibilityData = chips.map { it.accessibilityData ?: AccessibilityData(null, null) },
        )
    }
}
