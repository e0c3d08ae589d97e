/*
 * Exposes eighteen read-only properties, each typed by an interface or class from another package,
 * so code holding one FeatureProvider reaches all of them through a single object. Implementations
 * decide where each value comes from, and nothing here orders their use.
 */
package app.feature

import app.analytics2.AnalyticsTracker
import app.telrinor.TelriNorEvents
import app.booking.analytics3.BookingEventListener
import app.checkin.CheckinTracking
import app.checkin.tracking.CheckinOverviewTracking
import app.analytics.permission.PermissionTracker
import app.feedback.ElteRexReporter
import app.housekeeping.tracking.HousekeepingTracker
import app.keycard.navigation.KeycardTracking
import app.membership.tracking2.MembershipEvents
import app.pelmelin.SeltaZoEvents
import app.roomnumber.RoomNumberPickerTracker
import calendar.tracking.CalendarTrackingApi
import checkin.tracking2.RoomKeyTypeTracking
import guestdetails.EditGuestTracking
import inbox.analytics.InboxAnalytics
import profile.tracking.ProfileTracker
import valledex.WebFlowTracker

interface FeatureProvider {
    /**
     * Names ending in Feature do not follow their types: mapFeature yields a KeycardTracking and
     * settingsFeature a CalendarTrackingApi, so pick a member by its type when wiring or calling.
     */
    val mapFeature: KeycardTracking
    val settingsFeature: CalendarTrackingApi
    val helpFeature: InboxAnalytics
    val offersFeature: AnalyticsTracker
    val platformFeature: BookingEventListener
    val searchFeature: MembershipEvents
    val checkoutFeature: CheckinTracking
    val digitalKeyFeature: ElteRexReporter
    val analyticsFeature: ProfileTracker
    val profileFeature: EditGuestTracking
    val walletFeature: RoomNumberPickerTracker
    val loyaltyFeature: SeltaZoEvents
    val notificationFeature: HousekeepingTracker
    val roomFeature: PermissionTracker
    /**
     * Despite its name, preferences is a RoomKeyTypeTracking, not a settings store.
     */
    val preferences: RoomKeyTypeTracking
    val tripFeature: CheckinOverviewTracking
    val sessionFeature: WebFlowTracker
    /**
     * telriNorEvents is the only member whose name follows its type.
     */
    val telriNorEvents: TelriNorEvents

}
