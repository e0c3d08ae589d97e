/*
 * Looks up one voucher by its string id and returns the service's result, success or failure,
 * unchanged.
 */
package voucher2

import app.tresult.TResult
import app.voucher2.Voucher
import voucher.VoucherService

class GetVoucher internal constructor(private val voucherRepository: VoucherService) {
    suspend fun getVoucherById(id: String): TResult<Voucher> {
        return voucherRepository.fetchVoucher(id)
    }
}
