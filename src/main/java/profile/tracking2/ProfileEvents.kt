/*
 * Callbacks for profile actions: sharing the app, logging out and showing membership.
 */
package profile.tracking2

interface ProfileEvents {
  fun shareApp()
  fun logout()
  fun showMembership()
}
