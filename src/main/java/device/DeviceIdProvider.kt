/*
 * Produces a device identifier string as a name-based UUID built from fixed bytes.
 */
package device

import java.util.UUID

class DeviceIdProvider {

    fun getDeviceId(): String {
        val androidId = "android_id".encodeToByteArray()
        return UUID.nameUUIDFromBytes(androidId).toString()
    }
}
