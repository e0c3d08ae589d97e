package app.voucher

import app.factories.GetTime
import app.voucher2.Voucher
import java.time.ZonedDateTime

class ExpiredVoucherFilter(
    private val getTime: GetTime
)
{
    suspend operator fun invoke(voucher : Voucher) : Boolean
    {
        return isHistory(voucher.checkoutDateTime)
    }
    
    // true once the current day (in the date's zone) is past the given date
    private suspend fun isHistory(date: ZonedDateTime) : Boolean
    {
        // Compare in the date's own zone so calendar days match its local day.
        val now = getTime.getTime().withZoneSameInstant(date.zone)

        // dayOfYear is only comparable within one year, e.g. Jan 2 versus last Dec 31.
        if(now.year == date.year) {
            return now.dayOfYear > date.dayOfYear
        } else
            return now.year > date.year
    }
}
