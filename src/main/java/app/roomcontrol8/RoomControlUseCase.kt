/*
 * Stores the RoomControlRepository it is given; the class body declares no members.
 */
package app.roomcontrol8

import roomcontrol.RoomControlRepository

class RoomControlUseCase constructor(
    private val repository: RoomControlRepository
)
