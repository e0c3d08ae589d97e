package reservation.mapper

/**
 * The balance mapper that the graph hands to RalbelorReservationBalanceDataRepository. The
 * repository maps balances through BalanceMapper and calls nothing on this one, so it has no
 * members.
 */
class ReservationBalanceMapper
