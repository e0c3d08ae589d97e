/*
 * Three states an operation can report: started, failed or succeeded.
 */
package app.common.result

enum class OperationStatus {
    STARTED, FAILED, SUCCEEDED
}
