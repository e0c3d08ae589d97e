/*
 * Amenity categories, each paired with the string value it maps to.
 */
package app.booking.amenity

enum class AmenityCategory(val value: String) {
    FOOD("food"),
    DRINKS("drink"),
    COFFEE("coffee"),
    HEALTH_FITNESS("health-fitness"),
    RUNNING("running"),
    ART_CULTURE("art-culture"),
    LATE("late"),
    SHOP("shop"),
}
