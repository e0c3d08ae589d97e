package g40

/**
 * Texts under the camera preview (fields as PrivaVanCameraFragment reads them).
 */
data class PassportDateUi(
    val subtitle: String,
    val footer: String,
)
