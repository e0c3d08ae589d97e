/*
 * Enumerates the two housekeeping display targets: the landing view and a toast.
 */
package housekeeping3

enum class HousekeepingDisplay {
    HousekeepingLanding,
    HouseKeepingToast,
}
