/*
 * Copies all five current fields into a loader that resolves each later.
 */
package app.casting.text

import app.async.DataSourceLoader

fun MediaChromecastText.toAsyncModel(): DataSourceLoader<MediaChromecastText> =
    MediaChromecastTextModel(title, description, button, readyToCast, buttonHelp)
