/*
 * Three-state outcome of an operation: succeeded, pending or failed.
 */
package app.checkin4

enum class OperationStatus {
    SUCCESS,
    PENDING,
    FAILED
}
