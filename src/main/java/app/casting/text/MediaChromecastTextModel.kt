/*
 * Turns five stored keys into a MediaChromecastText by passing each one through a caller-supplied
 * source function.
 */
package app.casting.text

import app.async.DataSourceLoader

data class MediaChromecastTextModel(
    val title: String,
    val description: String,
    val button: String,
    val readyToCast: String,
    val buttonHelp: String
) : DataSourceLoader<MediaChromecastText> {

  /**
   * Calls source once per field, one after another in declaration order; an identity source yields
   * the same five strings back.
   */
  override suspend fun fetch(source: suspend (String) -> String): MediaChromecastText =
      MediaChromecastText(
          title = source.invoke(title),
          description = source.invoke(description),
          button = source.invoke(button),
          readyToCast = source.invoke(readyToCast),
          buttonHelp = source.invoke(buttonHelp))
}
