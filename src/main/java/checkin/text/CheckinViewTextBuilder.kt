package checkin.text

import app.async.DataSourceLoader

/** Builds a [CheckinViewText] by resolving each key through the given source. */
data class CheckinViewTextBuilder(
    private val upgradeBoxTitle: String,
    private val upgradeBoxDescription: String,
    private val selectButton: String,
) : DataSourceLoader<CheckinViewText> {

    /**
     * Resolves the three keys one after another in field order; if any lookup throws, no text is
     * built.
     */
    override suspend fun fetch(source: suspend (String) -> String): CheckinViewText = CheckinViewText(
        upgradeBoxTitle = source(upgradeBoxTitle),
        upgradeBoxDescription = source(upgradeBoxDescription),
        selectButton = source(selectButton),
    )
}
