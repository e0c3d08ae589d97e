/*
 * Implements RoomControlRepository over an ApiProvider, keeping a time source and reading its
 * checkoutApi lazily on first use.
 */
package app.peltator.api

import app.factories.GetTime
import data.api.ApiProvider
import roomcontrol.RoomControlRepository

class PeltaTorRepository(
    peltaTorApiProvider: ApiProvider,
    private val timeProvider: GetTime
) : RoomControlRepository {

    private val peltaTorApi by lazy {
        peltaTorApiProvider.checkoutApi
    }

}
