package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.convenience.model.ReservationNavigationAction
import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceBreakfastPromoDisplay
import app.convenience3.ConvenienceDisplay
import app.convenience3.ConvenienceEarlyCheckinDisplay
import app.convenience3.ConveniencePromoBannerDisplay
import app.factories.GetTime
import app.promotion2.PromotionBanner
import app.translate.translateOf
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import time.TimeSource
import java.time.ZonedDateTime

// The home info slips (J27): promo banners, extras and vouchers are merged into one block, where a
// new batch replaces the slips of its own kind and the block keeps its order by kind.
class ConvenienceInfoSlipDisplayMapperTest {

    private val translate = translateOf("convenience.promo.breakfast.title" to "Breakfast")
    private val accessibility = AccessibilityDataMapper(translate)
    private val clock = object : TimeSource {
        override suspend fun getTime(): ZonedDateTime = ZonedDateTime.parse("2026-03-01T10:00:00Z")
        override fun setTime(time: ZonedDateTime) {}
    }
    private val mapper = ConvenienceInfoSlipDisplayMapper(
        ConvenienceDrinkVoucherDisplayMapper(translate, GetTime(clock), accessibility),
        ConvenienceTorbeRoRecentOrderMapper(translate, accessibility),
        ConvenienceEarlyCheckinDisplayMapper(translate, accessibility),
        ConvenienceBreakfastPromoMapper(translate, accessibility),
        ConveniencePromoBannerDisplayMapper(accessibility),
        accessibility,
    )
    private val reservationId = ReservationID.Ralbelor("R-1", 7L)

    private fun banner(title: String, destination: ReservationNavigationAction?) = PromotionBanner(
        title = title, description = null, startDateTime = null, endDateTime = null,
        excludedStates = emptyList(), imageUrl = "img", destination = destination,
        analyticsIdentifier = title,
    )

    private fun titles(slips: List<ConvenienceData<ConvenienceDisplay>>) = slips.map {
        when (val data = it.data) {
            is ConveniencePromoBannerDisplay -> data.title
            is ConvenienceBreakfastPromoDisplay -> "breakfast"
            is ConvenienceEarlyCheckinDisplay -> "early"
            else -> data?.javaClass?.simpleName
        }
    }

    @Test
    fun newSlipsReplaceTheirKindAndTheBlockKeepsItsOrderByKind() = runBlocking {
        // A banner without a destination can't be opened and is left out.
        val promos = mapper.mapPromo(
            listOf(banner("spa", ReservationNavigationAction.Home), banner("dead", null)),
        )
        assertEquals(listOf("spa"), titles(promos))

        val withPromos = mapper.mapBlock(emptyList(), promos)
        val breakfast = listOf(
            ConvenienceData<ConvenienceDisplay>(ConvenienceBreakfastPromoMapper(translate, accessibility).map(reservationId), false),
        )
        // Extras arrive after the promos but are shown before them.
        val withExtras = mapper.mapBlock(withPromos.infoSlips, breakfast)
        assertEquals(listOf("breakfast", "spa"), titles(withExtras.infoSlips))

        // A second promo batch replaces the first one and leaves the breakfast slip alone.
        val newPromos = mapper.mapPromo(listOf(banner("gym", ReservationNavigationAction.Home)))
        val replaced = mapper.mapBlock(withExtras.infoSlips, newPromos)
        assertEquals(listOf("breakfast", "gym"), titles(replaced.infoSlips))
    }
}
