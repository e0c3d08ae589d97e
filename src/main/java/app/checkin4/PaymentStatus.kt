package app.checkin4

/**
 * Status of a payment session or a cart purchase. [code] is the status string that the backend
 * sends, matched case-sensitively (the code names no other spelling, so it is the constant's
 * name); [operationStatus] says whether the payment is done, still running or failed.
 */
enum class PaymentStatus(val operationStatus: OperationStatus) {
    PENDING(OperationStatus.PENDING),
    SUCCESS(OperationStatus.SUCCESS),
    FAILED(OperationStatus.FAILED),
    PURCHASE_FAILED_V2(OperationStatus.FAILED);

    val code: String get() = name
}
