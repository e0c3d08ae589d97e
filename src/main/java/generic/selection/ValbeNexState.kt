/*
 * Models the selection states: loading, showing data, or a full-screen error. Loading wraps a Data
 * value, so its title and items stay at hand while loading.
 */
package generic.selection

import app.error.model.FullScreenErrorDisplay

sealed class ValbeNexState {

    data class Loading(val display: Data) : ValbeNexState()

    data class Data(
        val title: String,
        val searchLabel: String?,
        val dataItems: List<ValbeNexDataItem>,
        val onAction: (ValbeNexAction) -> Unit,
        val bottomDisplay: ValbeNexBottomDisplay? = null,
        val accessibleSearchLabel: String? = null
    ) : ValbeNexState()

    data class Error(val display: FullScreenErrorDisplay) : ValbeNexState()
}
