package legacyorder2

import app.async.DataSourceLoader

/**
 * Holds keys, not text; the fields mirror TorbeRoLegacyOrderText one to one.
 */
data class TorbeRoLegacyOrderTextBuilder(
    val itemUnavailableMessage: String,
    val filtersHeader: String,
    val filtersAvailableForOrderTitle: String,
    val filtersAvailableForOrderDescription: String,
) : DataSourceLoader<TorbeRoLegacyOrderText> {
    /** Resolves each stored text key through [source], one after another. */
    override suspend fun fetch(source: suspend (key: String) -> String): TorbeRoLegacyOrderText {
        // If any source call throws, the exception propagates and no partially resolved text is
        // returned.
        return legacyorder2.TorbeRoLegacyOrderText(
            itemUnavailableMessage = source.invoke(this.itemUnavailableMessage),
            filtersHeader = source.invoke(this.filtersHeader),
            filtersAvailableForOrderTitle = source.invoke(this.filtersAvailableForOrderTitle),
            filtersAvailableForOrderDescription = source.invoke(this.filtersAvailableForOrderDescription),
        )
    }
}
