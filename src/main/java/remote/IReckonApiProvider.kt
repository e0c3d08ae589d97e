package remote

import gateway.IReckonApi

/**
 * Hands out the IReckon clients: the gateway (room controls) and the middleware (reservations).
 */
interface IReckonApiProvider {
    val gatewayService: IReckonApi
    val authService: ReservationApi
}
