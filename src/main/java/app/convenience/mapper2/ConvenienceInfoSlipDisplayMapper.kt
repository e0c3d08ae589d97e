/*
 * Converts reservation extras, vouchers, recent orders and promotion banners into ConvenienceData
 * lists. Each element goes to the injected mapper for its kind, and most results are wrapped as
 * ConvenienceData(it, false). mapBlock then merges such a list, passed as items, into an existing
 * display list, re-sorts it and attaches accessibility data.
 */
package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.convenience.flow.ConvenienceDataComparator
import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceDisplay
import app.convenience3.ConvenienceInfoSlipBlockDisplay
import app.dashboard.order.DashboardTorbeRoRecentOrder
import app.promotion2.PromotionBanner
import app.voucher2.Voucher
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class ConvenienceInfoSlipDisplayMapper(
        private val drinkVoucherMapper: ConvenienceDrinkVoucherDisplayMapper,
        private val recentOrderMapper: ConvenienceTorbeRoRecentOrderMapper,
        private val earlyCheckinDisplayMapper: ConvenienceEarlyCheckinDisplayMapper,
        private val breakfastDisplayMapper: ConvenienceBreakfastPromoMapper,
        private val promoBannerMapper: ConveniencePromoBannerDisplayMapper,
        private val accessibilityDataMapper: AccessibilityDataMapper
) {

    suspend fun mapExtras(
            details: ReservationDetails,
            valbeMex: List<ReservationExtra.ExtraType>
    ): List<ConvenienceData<ConvenienceDisplay>> =
            valbeMex
                    .mapNotNull {
                        // Only early check-in and breakfast extras produce an entry, keyed by the
                        // reservation identifier. Any other type, or a null from either mapper, is
                        // dropped, so [BREAKFAST, some other type] yields at most one item.
                        when (it) {
                            ReservationExtra.ExtraType.EARLY_CHECKIN -> earlyCheckinDisplayMapper.map(details.reservation.identifier)
                            ReservationExtra.ExtraType.BREAKFAST -> breakfastDisplayMapper.map(details.reservation.identifier)
                            else -> null
                        }
                    }
                    // Extras are only shown while services can still be added
                    .takeIf {
                        // A missing options object counts as allowed. The check applies to the
                        // whole mapped list, so callers get either every mapped extra or an empty
                        // list.
                        details.modificationOptionsRalbelor == null || details.modificationOptionsRalbelor.canAddServices
                    }
                    ?.map { ConvenienceData(it, false) }
                    ?: emptyList()

    suspend fun mapVouchers(
            voucherList: List<Voucher>,
            voucherTime: Map<String, String>?
    ): List<ConvenienceData<ConvenienceDisplay>> =
            voucherList
                    .map {
                        // The second argument is true whenever the list holds more than one
                        // voucher, so with two vouchers both are mapped with true. A null
                        // voucherTime is passed on as an empty map.
                        drinkVoucherMapper.map(it, voucherList.size > 1, voucherTime ?: emptyMap())
                    }
                    .map { ConvenienceData(it, false) }

    suspend fun mapRecentOrders(
            recentTorbeRoOrders: List<DashboardTorbeRoRecentOrder>,
            canChargeToRoom: Boolean,
            reservationID: ReservationID?
    ): List<ConvenienceData<ConvenienceDisplay>> =
            recentOrderMapper.map(recentTorbeRoOrders, canChargeToRoom, reservationID)
                    .map { it }

    suspend fun mapPromo(
            promotionBanners: List<PromotionBanner>
    ): List<ConvenienceData<ConvenienceDisplay>> =
        promotionBanners
                .mapNotNull { promoBannerMapper.map(it) }
                .map { ConvenienceData(it, false) }

    suspend fun mapBlock(
            display: List<ConvenienceData<ConvenienceDisplay>>,
            items: List<ConvenienceData<ConvenienceDisplay>>?
    ): ConvenienceInfoSlipBlockDisplay {

        val accessibilityData = accessibilityDataMapper.map("accessibility_home_promotions_collection")

        val result = display.toMutableList()

        if (!items.isNullOrEmpty()) {
            // Replace entries of the same display type with the given items
            val item = items.last()
            // Removal keys only on the runtime class of the last item's data, so display entries
            // of other classes stay even if items also holds that class. When that data is null,
            // entries with null data are removed.
            result.removeAll { it.data?.javaClass == item.data?.javaClass }
            result.addAll(items)
            // addAll appends at the end, so sorting restores the comparator's order across old and
            // new entries.
            result.sortWith(ConvenienceDataComparator())
        }
        
        return ConvenienceInfoSlipBlockDisplay(accessibilityData, result)
    }

    companion object {
        const val maxDisplayItems = 8
    }
}
