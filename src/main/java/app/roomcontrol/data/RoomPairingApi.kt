/*
 * Suspending pair and unpair calls keyed by hotel code and room number; pairing also takes a code
 * and a nullable nevayaCloudId.
 */
package app.roomcontrol.data

import app.tresult.TResult

interface RoomPairingApi {
    suspend fun unpairRoom(hotelCode: String, roomNumber: String): TResult<Unit>
    suspend fun pairRoom(
        hotelCode: String,
        roomNumber: String,
        code: String,
        nevayaCloudId: String?,
    ): TResult<Unit>
}
