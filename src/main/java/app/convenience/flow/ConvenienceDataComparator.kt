package app.convenience.flow

import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceBreakfastPromoDisplay
import app.convenience3.ConvenienceDisplay
import app.convenience3.ConvenienceDrinkVoucherDisplay
import app.convenience3.ConvenienceEarlyCheckinDisplay
import app.convenience3.ConveniencePromoBannerDisplay
import app.convenience3.ConvenienceTorbeRoRecentOrderDisplay

// Orders info slips by kind, in the order ConvenienceInfoSlipDisplayMapper maps them: extras
// (early check-in, breakfast), drink vouchers, recent orders, then promo banners. The sort is
// stable, so slips of one kind keep their order; entries without data go last.
class ConvenienceDataComparator : Comparator<ConvenienceData<ConvenienceDisplay>> {
    override fun compare(valueOne: ConvenienceData<ConvenienceDisplay>, valueTwo: ConvenienceData<ConvenienceDisplay>): Int =
        rank(valueOne.data).compareTo(rank(valueTwo.data))

    private fun rank(display: ConvenienceDisplay?): Int = when (display) {
        is ConvenienceEarlyCheckinDisplay -> 0
        is ConvenienceBreakfastPromoDisplay -> 1
        is ConvenienceDrinkVoucherDisplay -> 2
        is ConvenienceTorbeRoRecentOrderDisplay -> 3
        is ConveniencePromoBannerDisplay -> 4
        null -> 5
    }
}
