package app.permission

import notify.ChannelSettingsProvider

class ChannelPermissionChecker(private val permissionRepository: ChannelSettingsProvider) {
    fun hasChannelAccess(): Boolean {
        // Looks up one fixed channel name on every call and reports whether it is allowed.
        return permissionRepository.getChannel("ralreTia").hasPermission

    }
}
