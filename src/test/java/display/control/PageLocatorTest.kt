package display.control

import app.domain.hotel.FanSpeed
import org.junit.Assert.assertEquals
import org.junit.Test
import roomcontrol4.RoomControlItem

class PageLocatorTest {
    private val pages = listOf(
        RoomControlItem.Colors(500L),
        RoomControlItem.Lights(500L),
        RoomControlItem.Climate(16f, 28f, 21f, listOf(FanSpeed.OFF, FanSpeed.HIGH)),
        RoomControlItem.Moods(emptyList()),
    )

    @Test
    fun requestedPageIsFoundByItsTypeNotItsPosition() {
        // Page 5 asks for the moods page, which sits at index 3 here.
        assertEquals(3, PageLocator().findPageIndex(5, pages))
    }

    @Test
    fun absentOrUnknownPagesOpenTheFirstPage() {
        // No blinds page (2) in this hotel, and 9 is no page at all.
        assertEquals(0, PageLocator().findPageIndex(2, pages))
        assertEquals(0, PageLocator().findPageIndex(9, pages))
    }
}
