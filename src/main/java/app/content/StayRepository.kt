/*
 * Defines access to stay content. The suspending update, load, sync, refresh and retry calls each
 * return a TResult, while reading stay info and clearing the session are synchronous.
 */
package app.content

import app.announcement.model.Announcement
import app.announcement.model.ContentMinOsAlert
import app.tresult.TResult
import cache.CachingStrategy

interface StayRepository {
    suspend fun updateLanguages(languageSet: List<String>): TResult<Unit>
    fun getStayInfo(): ContentMinOsAlert?
    suspend fun loadByStrategy(strategy: CachingStrategy): TResult<Announcement?>

    suspend fun syncStay(): TResult<Unit>
    suspend fun refreshStay(): TResult<Unit>
    suspend fun retryStay(): TResult<Unit>
    fun clearSession()
}
