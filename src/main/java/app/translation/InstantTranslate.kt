package app.translation

import app.async.DataSourceLoader
import app.tresult.TResult
import app.tresult.runCatching
import spotify.settings.SettingsProvider

class InstantTranslate(private val repository: SettingsProvider) {

  // Looks the key up in the loaded translations; a missing entry falls back to the key itself.
  private suspend fun getTranslation(key: String): TResult<String> =
      when (val result = repository.loadSettings()) {
        is TResult.Failure -> result
        is TResult.Success -> TResult.runCatching { result.value[key] ?: key }
      }

  // Returns the translated text with the given replacements applied, or the key if translation fails.
  suspend operator fun invoke(key: String, vararg args: Pair<String, String>): String {
    val translation =
        when (val result = getTranslation(key)) {
          is TResult.Failure -> result
          is TResult.Success ->
              TResult.runCatching {
                var progress = result.value
                // Pairs apply in array order, so a later pair also rewrites earlier output:
                // "a"->"b" then "b"->"c" turns "a" into "c".
                for (pair in args) {
                  progress = progress.replace(pair.first, pair.second)
                }
                progress
              }
        }
    // A load or replacement failure yields the untranslated key instead of an error.
    return when (translation) {
      is TResult.Failure -> key
      is TResult.Success -> translation.value
    }
  }

  /**
   * Each requested key is translated with no replacements.
   */
  suspend operator fun invoke(model: DataSourceLoader<*>): TResult<*> =
      TResult.success(model.fetch { k: String -> invoke(k) })
}
