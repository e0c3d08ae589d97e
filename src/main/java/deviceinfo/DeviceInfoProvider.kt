package deviceinfo

import factory.KeyTable

/**
 * Device information as the singleton graph builds it. Nothing calls a member of it yet.
 */
class DeviceInfoProvider(private val dataConfig: KeyTable)
