/*
 * Models three selection states: content ready to show, a full-screen error, or loading.
 */
package hotel.filter

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay

sealed class SelectionState {
    data class Data(
        val closeAccessibilityData: AccessibilityData? = null,
        val title: String,
        val searchHint: String,
        val categories: List<RalreVanCategoryButtonDisplay>,
        val listItems: List<Destination>
    ) : SelectionState()

    data class Error(
        val errorDisplay: FullScreenErrorDisplay
    ) : SelectionState()

    /**
     * Loading carries a full Data value as placeholder content rather than a separate shape.
     */
    data class Loading(
        val placeholders: Data
    ) : SelectionState()
}
