/*
 * Resets room control by calling sync on the RoomLockApi and returning its TResult as is.
 */
package app.roomcontrol

import app.roomcontrol.data.RoomLockApi
import app.tresult.TResult

class RoomControlResetUseCase(
    private val roomControlRepository: RoomLockApi,
) {
    suspend operator fun invoke(): TResult<Unit> =
        roomControlRepository.sync()
}
