/*
 * Wraps a text object in a loader that treats its current field values as keys.
 */
package checkin.mobilekey

import app.async.DataSourceLoader

fun CheckinMobileKeyText.toAsyncBuilder(): DataSourceLoader<CheckinMobileKeyText> {
    return CheckinMobileKeyTextBuilder(
        title = title,
        description = description,
        extraKeyButton = extraKeyButton,
        skipButton = skipButton,
    )
}
