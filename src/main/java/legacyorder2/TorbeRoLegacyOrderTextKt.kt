/*
 * Turns a text instance back into a loader that resolves each field as a key.
 */
package legacyorder2

import app.async.DataSourceLoader

/**
 * Fields are copied by name, so default instances yield their key strings.
 */
fun TorbeRoLegacyOrderText.toBuilder(): DataSourceLoader<TorbeRoLegacyOrderText> = TorbeRoLegacyOrderTextBuilder(
    itemUnavailableMessage = this.itemUnavailableMessage,
    filtersHeader = this.filtersHeader,
    filtersAvailableForOrderTitle = this.filtersAvailableForOrderTitle,
    filtersAvailableForOrderDescription = this.filtersAvailableForOrderDescription,
)
