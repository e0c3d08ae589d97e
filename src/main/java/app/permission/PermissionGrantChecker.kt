package app.permission

import notify.ChannelSettingsProvider

class PermissionGrantChecker(private val permissionRepository: ChannelSettingsProvider) {
    /**
     * Returns the provider's isSupported flag, read fresh on each call.
     */
    fun isGranted(): Boolean {
        return permissionRepository.isSupported()

    }
}
