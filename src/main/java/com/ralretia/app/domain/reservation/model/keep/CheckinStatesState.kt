package com.ralretia.app.domain.reservation.model.keep

/**
 * The state of one check-in step, with the reason when the step is blocked or not available.
 * A step that is not needed or was skipped counts as done.
 */
enum class CheckinStatesState(val type: CheckinStatesStateType) {
    OPEN(CheckinStatesStateType.OPEN),
    DONE(CheckinStatesStateType.DONE),
    NOT_NEEDED(CheckinStatesStateType.DONE),
    SKIPPED(CheckinStatesStateType.DONE),
    BLOCKED_DUPLICATE_GUESTS(CheckinStatesStateType.BLOCKED),
    BLOCKED_NO_CHECKED_DETAILS(CheckinStatesStateType.BLOCKED),
    BLOCKED_NO_GUARANTEE(CheckinStatesStateType.BLOCKED),
    BLOCKED_NO_HOUSE_RULES(CheckinStatesStateType.BLOCKED),
    BLOCKED_NO_PASSPORT(CheckinStatesStateType.BLOCKED),
    BLOCKED_NO_ROOM(CheckinStatesStateType.BLOCKED),
    BLOCKED_NO_ROOMS(CheckinStatesStateType.BLOCKED),
    BLOCKED_OPEN_BALANCE(CheckinStatesStateType.BLOCKED),
    BLOCKED_PASSPORT_NAME_MISMATCH(CheckinStatesStateType.BLOCKED),
    NOT_AVAILABLE_LOCATION_ERROR(CheckinStatesStateType.NOT_AVAILABLE),
    NOT_AVAILABLE_LOCATION_TO_FAR(CheckinStatesStateType.NOT_AVAILABLE),
    NOT_AVAILABLE_NOT_GUEST(CheckinStatesStateType.NOT_AVAILABLE),
    NOT_AVAILABLE_WRONG_STATUS(CheckinStatesStateType.NOT_AVAILABLE),
    NOT_AVAILABLE_WRONG_TIME(CheckinStatesStateType.NOT_AVAILABLE),
}
