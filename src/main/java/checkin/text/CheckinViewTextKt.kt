/*
 * Turns a CheckinViewText's keys into a loader that resolves each key through a source.
 */
package checkin.text

import app.async.DataSourceLoader

fun CheckinViewText.toAsyncBuilder(): DataSourceLoader<CheckinViewText> = CheckinViewTextBuilder(
    upgradeBoxTitle = upgradeBoxTitle,
    upgradeBoxDescription = upgradeBoxDescription,
    selectButton = selectButton,
)
