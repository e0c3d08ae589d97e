/*
 * Declares suspending voucher operations whose outcomes come wrapped in TResult; fetching and
 * applying yield Voucher values, while removing and clearing yield Unit.
 */
package voucher

import app.tresult.TResult
import app.voucher2.Voucher

interface VoucherService {

    suspend fun fetchVouchers(): TResult<List<Voucher>>
    suspend fun fetchVoucher(id: String): TResult<Voucher>
    suspend fun removeVoucher(voucher: Voucher): TResult<Unit>
    suspend fun applyVoucher(voucher: Voucher): TResult<Voucher>
    suspend fun clearVouchers(): TResult<Unit>
}
