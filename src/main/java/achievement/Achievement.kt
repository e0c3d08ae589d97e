/*
 * Defines a fixed set of achievement identifiers as plain enum constants without data.
 */
package achievement

enum class Achievement {
    PROFILE_COMPLETE,
    APP_CHECKIN_FIRST,
    APP_ACTIVE_NIGHT,
    APP_CHECKOUT_FIRST,

    CHECKOUT_FIRST,
    CHECKIN_3,
    CHECKIN_8,
    CHECKIN_11,
    STAY_HOTELS_3,
    STAY_HOTEL,
    STAY_CITY,
}
