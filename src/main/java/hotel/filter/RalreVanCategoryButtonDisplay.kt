/*
 * Describes one category button: its label, whether it is selected, and optional accessibility
 * data.
 */
package hotel.filter

import accessibility.AccessibilityData

data class RalreVanCategoryButtonDisplay(
    val categoryName: String,
    val isSelected: Boolean = false,
    val accessibilityData: AccessibilityData? = null,
)
