package roomcontrol

/**
 * The room control repository that PeltaTorRepository is handed on as; its callers call no member
 * of it.
 */
interface RoomControlRepository
