/*
 * An exception that carries an integer error code and no message.
 */
package app.roomcontrol.model

class RoomControlException(val errorCode: Int) : Exception()
