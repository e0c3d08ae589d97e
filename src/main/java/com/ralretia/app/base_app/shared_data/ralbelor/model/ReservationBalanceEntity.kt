/*
 * Models a reservation's balance as a plain list of folio records.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationBalanceEntity(
    val folios: List<ReservationBalanceFolioEntity>
)
