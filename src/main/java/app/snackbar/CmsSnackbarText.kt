package app.snackbar

import app.async.DataSourceLoader

/**
 * Holds unresolved text and retry label; both go through the source when built.
 */
data class CmsSnackbarText(
    private val text: String,
    private val retryButton: String
) : DataSourceLoader<CMSnackbar.TextData> {

    /** Resolves [text] and [retryButton] through the given [source] into the final text data. */
    override suspend fun fetch(source: suspend (String) -> String): CMSnackbar.TextData =
        CMSnackbar.TextData(source(text), source(retryButton))

    /**
     * Prints the unresolved values after a fixed type tag.
     */
    override fun toString(): String =
        "Generated_comcitizenmappcommon_presentationuicomponentssnackbarCMSnackbarText(text=" + text +
            ", retryButton=" + retryButton + ")"
}
