package g40

/**
 * Outcome of the passport camera screen. All fields null means the scan failed or was skipped.
 */
data class PassportCameraUiState(
    val documentNumber: String?,
    val dateOfExpiry: String?,
    val dateOfBirth: String?,
    val message: String?,
)
