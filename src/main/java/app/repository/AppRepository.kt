package app.repository

import app.tresult.TResult

/**
 * The app's stored settings: the locale that the user chose.
 */
interface AppRepository {
    fun getLocale(): TResult<String>
}
