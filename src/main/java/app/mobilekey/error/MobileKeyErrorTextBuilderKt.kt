/*
 * Copies a MobileKeyErrorText's strings into a builder so they can be resolved later.
 */
package app.mobilekey.error

import app.async.DataSourceLoader

fun MobileKeyErrorText.toAsyncBuilder(): DataSourceLoader<MobileKeyErrorText> = MobileKeyErrorTextBuilder(
    title = title,
    description = description
)
