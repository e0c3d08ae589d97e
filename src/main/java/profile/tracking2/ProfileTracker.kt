/*
 * Implements ProfileEvents by forwarding each action to Tracker as a button click with a fixed
 * name.
 */
package profile.tracking2

import app.analytics.Tracker

class ProfileTracker(private val tracker: Tracker) : ProfileEvents {

  override fun shareApp() {
    tracker.trackButtonClick("share_app")
  }

  override fun logout() {
    tracker.trackButtonClick("logout")
  }

  override fun showMembership() {
    tracker.trackButtonClick("my_membership")
  }

  companion object {
  }
}
