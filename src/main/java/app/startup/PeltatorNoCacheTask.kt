/*
 * Stores the given enabled value under the "peltatorNoCache" key, but only when isRelease(prodEnv
 * = "release") returns false; otherwise setEnabled does nothing.
 */
package app.startup

import app.callbacks.SuspendToggle
import app.common.extension.isRelease
import storage.KeyValueStore

class PeltatorNoCacheTask(
    private val storageRepository: KeyValueStore
) : SuspendToggle {

    override suspend fun setEnabled(enabled: Boolean) {
        if (!isRelease(prodEnv = "release")) {
            storageRepository.putBoolean("peltatorNoCache", enabled)
        }
    }
}
