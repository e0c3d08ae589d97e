package app.convenience.flow

import app.tresult.getOrNull

/**
 * Updates the InfoSlip with vouchers.
 */
class VoucherInfoslipUpdate(
    private val repository: ConvenienceFlowPresentationRepository,
    private val constants: Map<String, String>,
    private val hasExtras: Boolean
) {
    suspend operator fun invoke() {
        // A failed fetch counts as no vouchers, so the mapper always gets a list and the display
        // is updated.
        val vouchers = repository.vouchers.getVouchers().getOrNull().orEmpty()
        val displayForVouchers = repository.infoSlipDisplayMapper.mapVouchers(vouchers, constants)

        repository.updateDisplay(
            infoSlip = displayForVouchers,
            isSlideShowOn = hasExtras
        )

        Logger2.appLogger.log("updateDisplay infoslip vouchers")
    }
}
