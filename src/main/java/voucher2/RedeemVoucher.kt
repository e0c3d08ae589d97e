/*
 * Redeems a voucher in two steps: it loads the voucher by id through GetVoucher, then applies the
 * loaded value through the service.
 */
package voucher2

import app.tresult.TResult
import app.voucher2.Voucher
import voucher.VoucherService

class RedeemVoucher internal constructor(private val voucherRepository: VoucherService,
                                         private val getVoucher: GetVoucher) {
    suspend fun redeem(id: String): TResult<Voucher> {
        // A failed lookup is returned as is, so applyVoucher is not called for it.
        return when (val result = getVoucher.getVoucherById(id)) {
            is TResult.Failure -> result
            is TResult.Success -> voucherRepository.applyVoucher(result.value)
        }
    }
}
