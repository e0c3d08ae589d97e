/*
 * Keeps vouchers in a key-value store, keyed by voucher id, and exposes them through
 * VoucherService. Reads parse every stored entry with the deserializer. Writes store the voucher
 * as Gson JSON. Applying a voucher stamps a redeem time and stores that copy through
 * removeVoucher.
 */
package app.voucher.data

import app.factories.GetTime
import app.logger.Logger as Logger2
import app.tresult.TResult
import app.tresult.safeRunAsync
import app.voucher.ExpiredVoucherFilter
import app.voucher.VoucherDeserializer
import app.voucher2.Voucher
import com.google.gson.Gson
import com.google.gson.JsonParseException
import storage.KeyValueStore
import voucher.VoucherService
import java.util.NoSuchElementException

class VoucherDataRepository(
    private val storageRepository: KeyValueStore,
    private val voucherMapper: VoucherDeserializer,
    private val getTime: GetTime,
    private val expiredVoucherFilter: ExpiredVoucherFilter,
    private val gson: Gson
) : VoucherService {
    // Expired vouchers are deleted from storage and left out of the result.
    override suspend fun fetchVouchers(): TResult<List<Voucher>> = TResult.safeRunAsync {
        // Sorted latest checkoutDateTime first.
        val all = voucherMapper.parseVouchers(storageRepository.getAll())
            .sortedWith(VoucherExpiryOrderComparator())
        val expired = all.filter { expiredVoucherFilter(it) }
        expired.forEach { storageRepository.remove(it.voucherId) }
        // List minus drops every element equal to one in expired and keeps the sorted order.
        all - expired
    }

    override suspend fun fetchVoucher(id: String): TResult<Voucher> {
        // A null match turns into a failure holding NoSuchElementException.
        val voucher = voucherMapper.findVoucher(storageRepository.getAll(), id)
        return if (voucher != null) {
            TResult.success(voucher)
        } else {
            TResult.failure(NoSuchElementException())
        }
    }

    override suspend fun removeVoucher(voucher: Voucher): TResult<Unit> {
        try {
            // Writes the voucher's JSON under its voucherId.
            storageRepository.putString(voucher.voucherId, gson.toJson(voucher))
        } catch (e: JsonParseException) {
            Logger2.error(e)
        }
        // Returns success even after a caught JsonParseException, which is only logged.
        return TResult.success(Unit)
    }

    override suspend fun applyVoucher(voucher: Voucher): TResult<Voucher> {
        // A voucher that is already redeemed fails with a bare Exception and is not stored.
        return if (voucher.isRedeemed) {
            TResult.failure(Exception())
        } else {
            // The redeem time comes from the injected GetTime.
            val applied = voucher.copy(redeemedDateTime = getTime())
            removeVoucher(applied)
            TResult.success(applied)
        }
    }

    /**
     * Removes every parsed voucher's key, in latest-checkout-first order.
     */
    override suspend fun clearVouchers(): TResult<Unit> = TResult.safeRunAsync {
        voucherMapper.parseVouchers(storageRepository.getAll())
            .sortedWith(VoucherExpiryComparator())
            .forEach { storageRepository.remove(it.voucherId) }
    }
}

/**
 * Orders by checkoutDateTime descending by swapping the arguments to compareValues.
 */
private class VoucherExpiryOrderComparator : Comparator<Voucher> {
    override fun compare(v1: Voucher, v2: Voucher): Int {
        return compareValues(v2.checkoutDateTime, v1.checkoutDateTime)
    }
}

private class VoucherExpiryComparator : Comparator<Voucher> {
    override fun compare(v1: Voucher, v2: Voucher): Int {
        return compareValues(v2.checkoutDateTime, v1.checkoutDateTime)
    }
}
