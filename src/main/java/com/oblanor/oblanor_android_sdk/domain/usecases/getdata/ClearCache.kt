/*
 * Exposes clearing the local database cache as a suspending use case that can be called like a
 * function.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.getdata

import com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService

internal class ClearCache {

    private val dao = LocalDatabaseService()

    suspend operator fun invoke() {
        dao.clearCache()
    }

}
