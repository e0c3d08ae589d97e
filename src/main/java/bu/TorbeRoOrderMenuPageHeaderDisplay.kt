/*
 * The menu list row at the top of the page. It holds outlet and hotel names, the open status with
 * its colour as an Int, opening times, service labels and a notice.
 */
package bu

import app.model.outlet.TorbeRoOutletTimeDisplay

/**
 * noticeTitle and noticeButton may be null, but noticeDescription and noticeEmoji must always be
 * given.
 */
data class TorbeRoOrderMenuPageHeaderDisplay (
    val outletImageUrl: String?,
    val outletName: String,
    val hotelName: String,
    val highlight: String,
    val openStatusColor: Int,
    val openStatusText: String,
    val openingTimes: List<TorbeRoOutletTimeDisplay>,
    val isOpen: Boolean,
    val tableServiceAvailable: Boolean,
    val pickupService: String,
    val tableService: String,
    val noticeTitle: String?,
    val noticeDescription: String,
    val noticeEmoji: String,
    val noticeButton: String?
) : TorbeRoOrderMenuItem()
