/*
 * Pairs an amount, held as a Double, with its currency string.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationServicePriceEntity( val amount: Double,
                                          val currency: String)
