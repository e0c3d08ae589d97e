package app.async

interface DataSourceLoader<out T> {

  /**
   * source maps a key to its text. The loader builds its T from those results.
   */
  suspend fun fetch(source: suspend (String) -> String): T

}
