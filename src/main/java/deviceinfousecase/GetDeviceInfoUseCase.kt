package deviceinfousecase

import deviceinfo.DeviceInfoProvider

/**
 * Handed out by the singleton graph (getDeviceInfoUseCase); nothing calls a member of it yet.
 */
class GetDeviceInfoUseCase(private val deviceInfoProvider: DeviceInfoProvider)
