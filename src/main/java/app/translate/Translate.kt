/*
 * Resolves a text key to a display string. The remote config may swap the key, the settings
 * repository supplies the text, and placeholder pairs are then substituted in order. A failed
 * lookup triggers one initialisation and retry. Any failure result, whether from the lookup, the
 * initialisation or the substitution, falls back to returning the key itself. translateModel lets
 * a data source loader use translate as its lookup.
 */
package app.translate

import app.async.DataSourceLoader
import app.logging.TextLogger
import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.runCatching

class Translate(
    private val translationRepository: SettingsRepository,
    private val abTestingRepository: RemoteConfigRepository,
    private val initLocalization: LocalizationInitUseCase,
    private val logRepository: TextLogger,
) {

    suspend fun translate(
        key: String,
        vararg replacing: Pair<String, String>,
    ): String {
        // When localization is enabled, keys containing "accessibility" skip lookup and come back
        // as they are.
        if (key.contains("accessibility") && translationRepository.isEnabled()) return key

        // Each pair replaces every match in turn, so later pairs see earlier output, e.g. "Hi
        // {name}" with ("{name}", "Ann") gives "Hi Ann".
        return when (val a_ = getTranslation(key)) {
            is TResult.Failure -> a_
            is TResult.Success -> TResult.runCatching {
                replacing.fold(a_.value) { accumulator, pair ->
                    accumulator.replace(
                        pair.first,
                        pair.second,
                    )
                }
            }
        }.let {
            // Callers get a plain string; any failure yields the original key, not the remapped
            // one.
            when (it) {
                is TResult.Success -> it.value
                is TResult.Failure -> key
            }
        }
    }

    // The remote config may map the key to another one; if the lookup fails, localization is initialised and the lookup retried once.
    private suspend fun getTranslation(key: String): TResult<String> =
        (
            abTestingRepository.getStringValue(key).getOrNull() ?: key
            )
            .let { key ->
                translationRepository.getValue(key).let { a_ ->
                    when {
                        a_.isSuccess() -> a_
                        else -> {
                            // A failed initialisation is returned at once; otherwise the retried
                            // lookup's result is returned whether it succeeds or not.
                            when (val result = initLocalization.initLocalization()) {
                                is TResult.Failure -> return result
                                is TResult.Success -> result.value
                            }
                            translationRepository.getValue(key)
                        }
                    }
                }
            }

    /**
     * Hands translate to the loader as its lookup function and wraps whatever fetch returns in a
     * success.
     */
    suspend fun translateModel(model: DataSourceLoader<*>): TResult<*> =
        TResult.success(model.fetch(::translate))

    companion object;
}
