/*
 * Kinds of step state; started() counts DONE on check-in details.
 */
package com.ralretia.app.domain.reservation.model.keep

enum class CheckinStatesStateType {
    BLOCKED,
    NOT_AVAILABLE,
    DONE,
    OPEN
}
