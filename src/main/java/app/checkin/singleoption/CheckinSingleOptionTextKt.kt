/*
 * Wraps a CheckinSingleOptionText as a loader by copying its four strings over as lookup keys.
 */
package app.checkin.singleoption

import app.async.DataSourceLoader

fun CheckinSingleOptionText.toAsyncBuilder(): DataSourceLoader<CheckinSingleOptionText> = CheckinSingleOptionTextBuilder(
    title = this.title,
    description = this.description,
    resultHeader = this.resultHeader,
    button = this.button
)
