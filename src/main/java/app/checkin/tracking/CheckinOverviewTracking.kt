/*
 * Declares the check-in tracking calls for the landing screen, errors and the overview event.
 */
package app.checkin.tracking

import app.checkin4.CheckinOverviewTrackerObject
import app.checkin4.Reservation.GuestRelation

interface CheckinOverviewTracking {
    fun trackLanding(relation: GuestRelation)
    fun trackError(error: String)
    fun trackOverview(trackerObject: CheckinOverviewTrackerObject)
}
