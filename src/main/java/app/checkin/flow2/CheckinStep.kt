/*
 * Lists the steps a check-in flow can be in.
 */
package app.checkin.flow2

enum class CheckinStep {
    MultiRoomBooking,
    CheckingMoreInfo,
    CheckinAddExtras,
    OpenBalance,
    AddCard,
    ExistingCard,
    SeltaZo,
}
