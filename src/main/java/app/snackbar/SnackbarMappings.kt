/*
 * Wraps resolved text data as a loader whose fetch passes both strings through a source again.
 */
package app.snackbar

import app.async.DataSourceLoader

fun CMSnackbar.TextData.toCmsSnackbarText(): DataSourceLoader<CMSnackbar.TextData> = CmsSnackbarText(text, retryButton)
