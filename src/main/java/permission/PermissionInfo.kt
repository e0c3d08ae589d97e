/*
 * Pairs a permission's granted state with whether asking again is possible.
 */
package permission

data class PermissionInfo(val hasPermission: Boolean,
                          val canAskAgain: Boolean,
)
