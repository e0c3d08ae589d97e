/*
 * Returns the first active subscription, and falls back to the first inactive one only when that
 * one covers the date.
 */
package app.elriria

import app.subscription.domain.Subscription
import app.subscription.domain.SubscriptionDetails
import java.time.LocalDate

fun SubscriptionDetails.findServiceWindow(withDate: LocalDate): Subscription? {
  val activeWindow = activeSubscriptions.firstOrNull()
  if (activeWindow != null) {
    return activeWindow
  }

  val inactiveWindow = inactiveSubscriptions.firstOrNull()
  // Both bounds are exclusive, a null date fails the check, and later inactive entries are never
  // checked.
  if (inactiveWindow?.startDate?.isBefore(withDate) == true &&
    inactiveWindow.endDate?.isAfter(withDate) == true
  ) {
    return inactiveWindow
  }

  return null
}
