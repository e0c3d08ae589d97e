/*
 * Describes one selectable entry by its type, an untyped model, display texts and an optional
 * start image.
 */
package generic.selection

import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType

data class ValbeNexDataItem(
    val type: ValbeNexType,
    val model: Any,
    val displayText: String,
    val smallDisplayText: String?,
    val startImage: Int?
)
