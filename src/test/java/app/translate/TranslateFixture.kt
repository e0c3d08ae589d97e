package app.translate

import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.tresult.TResult

/**
 * A real Translate over an in-memory translation store (the settings edge) and a remote config
 * that remaps no key; keys without a text fall back to the key itself, as Translate does.
 */
fun translateOf(vararg texts: Pair<String, String>): Translate {
    val store = texts.toMap()
    val settings = object : SettingsRepository {
        override suspend fun syncSettings(): TResult<Unit> = TResult.success(Unit)
        override fun setEnabled(enable: Boolean): TResult<Unit> = TResult.success(Unit)
        override fun isEnabled(): Boolean = false
        override fun getValue(key: String): TResult<String> =
            store[key]?.let { TResult.success(it) } ?: TResult.failure(NoSuchElementException(key))
    }
    val remoteConfig = object : RemoteConfigRepository {
        override suspend fun getStringValue(key: String): TResult<String> = TResult.failure(NoSuchElementException(key))
        override suspend fun getAppConstants() = error("not used")
        override suspend fun getEntries() = error("not used")
        override suspend fun getConfig() = error("not used")
        override suspend fun getSettings() = error("not used")
        override suspend fun getEntryMap() = error("not used")
    }
    val logger = object : app.logging.TextLogger { override fun log(text: String) {} }
    return Translate(settings, remoteConfig, LocalizationInitUseCase(settings), logger)
}
