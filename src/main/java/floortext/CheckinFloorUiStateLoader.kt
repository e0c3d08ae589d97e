/*
 * Resolves the floor selector's keys into display text. create() wraps a keys object, and fetch()
 * calls source once per field in the written order. It returns a new state in which each of the
 * seven fields holds the resolved text.
 */
package floortext

import app.async.DataSourceLoader

/** Builds a [CheckinFloorUiState] of texts by resolving each key of the given one through the source. */
class CheckinFloorUiStateLoader private constructor(
    private val keys: CheckinFloorUiState,
) : DataSourceLoader<CheckinFloorUiState> {

    override suspend fun fetch(source: suspend (String) -> String): CheckinFloorUiState = with(keys) {
        CheckinFloorUiState(
            highTitle = source(highTitle),
            lowTitle = source(lowTitle),
            highDescription = source(highDescription),
            lowDescription = source(lowDescription),
            buttonText = source(buttonText),
            buttonAccent = source(buttonAccent),
            mobileKeyNote = source(mobileKeyNote),
        )
    }

    companion object {
        /**
         * The constructor is private, so create() is the only way to get a loader.
         */
        fun create(keys: CheckinFloorUiState): DataSourceLoader<CheckinFloorUiState> = CheckinFloorUiStateLoader(keys)
    }
}
