/*
 * Returns true only when the stored version code is below 237 and stores 237 at the same time: a
 * missing key reads as 0, so the first call returns true and later calls return false.
 */
package app.startup

import app.callbacks.SuspendQuery
import storage.KeyValueStore

class VersionCodeMigrationTask(
    private val storageRepository: KeyValueStore
) : SuspendQuery {

    override suspend fun check(): Boolean =
        if (storageRepository.getInt(KEY_VERSION_CODE, 0) < VERSION_CODE) {
            storageRepository.putInt(KEY_VERSION_CODE, VERSION_CODE)
            true
        } else {
            false
        }

    companion object {
        private const val KEY_VERSION_CODE = "KEY_VERSION_CODE"
        private const val VERSION_CODE = 237
    }
}
