/*
 * Fetches all vouchers from the voucher service and returns its result, failure included, without
 * change.
 */
package voucher2

import app.tresult.TResult
import app.voucher2.Voucher
import voucher.VoucherService

class GetVouchers internal constructor(private val voucherRepository: VoucherService) {
    suspend fun getVouchers(): TResult<List<Voucher>> {
        return voucherRepository.fetchVouchers()
    }
}
