/*
 * Lays out a horizontally scrolling row of chips, with one extra selected-style chip drawn behind
 * them that slides and resizes to sit under the selected chip. Each real chip reports its measured
 * pixel width into a shared state map. From those widths come the indicator's animated width and
 * its x-offset, which is the sum of the widths before the selected index. While loading, the
 * indicator is hidden, and the real chips show placeholders with enabled set to false.
 */
package app.chip

import accessibility.AccessibilityData
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onSizeChanged

/**
 * A horizontally scrollable chip row with:
 * - Offset-based selection marker moving via measured chip widths
 * - Placeholder chips while loading
 * - Spring-animated indicator offset
 */
object ChipGroup {
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        chips: List<String>,
        onChipSelected: (String) -> Unit,
        selectedIndex: Int,
        isLoading: Boolean = false,
        accessibilityData: List<AccessibilityData> = emptyList(),
    ) {
        val scroll = rememberScrollState()
        // Maps chip index to measured width in pixels. It is remembered across recompositions, so
        // widths from the previous layout drive the indicator targets in this one.
        val chipWidths = remember { mutableStateMapOf<Int, Int>() }
        val density = LocalDensity.current

        // Until the selected chip has been measured, the target width is 0 dp.
        val indicatorWidth = animateDpAsState(
            targetValue = with(density) { (chipWidths[selectedIndex] ?: 0).toDp() },
            label = "Chip background width"
        )

        // Sum of the widths of the chips before the selected one gives the indicator's x-offset
        val offsetPx = chipWidths.entries.sortedBy { it.key }
            .take(selectedIndex)
            .sumOf { it.value }

        // With widths 80, 120 and 100 px and selectedIndex 2, the offset is 80 + 120 = 200 px. A
        // damping ratio below 1 lets the spring overshoot slightly before it settles.
        val indicatorOffset = animateDpAsState(
            targetValue = with(density) { offsetPx.toDp() },
            animationSpec = spring(dampingRatio = 0.875f, stiffness = 400f),
            label = "Chip background offset"
        )

        // Both rows share this Box, so the indicator row is drawn beneath the chip row and scrolls
        // with it.
        Box(
            modifier = modifier.horizontalScroll(scroll),
            contentAlignment = Alignment.CenterStart
        ) {
            if (!isLoading && chips.isNotEmpty()) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // This spacer shifts the indicator right by the animated offset.
                    Spacer(modifier = Modifier.width(indicatorOffset.value))
                    // The indicator is an empty selected chip with a no-op click and enabled set
                    // to false. Only its fill and its width matter.
                    Chip.render(
                        modifier = Modifier.width(indicatorWidth.value),
                        onClick = {},
                        text = "",
                        selected = true,
                        enabled = false,
                        placeholderVisible = false,
                        accessibilityData = null
                    )
                }
            }

            Row(modifier = Modifier) {
                // Each onSizeChanged write updates the map and retargets both indicator
                // animations. The selected chip also draws its own selected colors. A chip with no
                // matching accessibility entry gets null.
                chips.forEachIndexed { index, label ->
                    Chip.render(
                        modifier = Modifier.onSizeChanged { size ->
                            chipWidths[index] = size.width
                        },
                        onClick = { onChipSelected(label) },
                        text = label,
                        selected = index == selectedIndex,
                        enabled = !isLoading,
                        placeholderVisible = isLoading,
                        accessibilityData = accessibilityData.getOrNull(index)
                    )
                }
            }
        }
    }
}
