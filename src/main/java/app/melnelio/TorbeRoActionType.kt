/*
 * Lists the five action kinds a landing input can carry.
 */
package app.melnelio

enum class TorbeRoActionType { RECENT_ORDERS, PICKUP_SERVICE, TABLE_SERVICE, TABLE_INPUT, ROOM_SERVICE }
