/*
 * Two-valued status: VCI or NOT_VCI.
 */
package app.checkin4

enum class VciStatus {
    VCI,
    NOT_VCI
}
