/*
 * Keeps a channel settings provider reference but declares no members.
 */
package app.permission

import notify.ChannelSettingsProvider

class PermissionHolder(private val permissionRepository: ChannelSettingsProvider)
