/*
 * Reports notification support and grant state, and looks up channels by ID.
 */
package notify

import permission.PermissionInfo

interface ChannelSettingsProvider {
    fun getChannel(channelId: String): PermissionInfo
    val isSupported: Boolean
    val isGranted: Boolean
}
