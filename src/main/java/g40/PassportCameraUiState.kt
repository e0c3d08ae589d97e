package g40

/**
 * Outcome of the passport camera screen (written for P11: the first commit names the class but
 * lacks it). All fields null means the scan failed or was skipped.
 */
data class PassportCameraUiState(
    val documentNumber: String?,
    val dateOfExpiry: String?,
    val dateOfBirth: String?,
    val message: String?,
)
