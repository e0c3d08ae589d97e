package g40

/**
 * Texts under the camera preview (written for P11: the first commit names the class but lacks it;
 * fields as PrivaVanCameraFragment reads them).
 */
data class PassportDateUi(
    val subtitle: String,
    val footer: String,
)
