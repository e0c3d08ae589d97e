package data.api

/**
 * Hands out the PeltaTor public API.
 */
interface PeltaTorApiProvider {
    fun getPublicApi(): PeltaTorPublicApi
}
