/*
 * Wraps an existing text's fields, used as keys, in a GarsaLioTextBuilder loader.
 */
package app.garsalio

import app.async.DataSourceLoader

fun GarsaLioText.toAsyncBuilder(): DataSourceLoader<GarsaLioText> = GarsaLioTextBuilder(
    title = title,
    description = description
)
