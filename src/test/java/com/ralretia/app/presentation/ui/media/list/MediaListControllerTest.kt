/*
 * Feeds one row of two items into the list controller and lets the main looper build its models.
 * It then checks the models' order and the grid span each one asks for. Finally it binds a card,
 * clicks it, and checks that the row's media type and that card's id reach the tap callback.
 */
package com.ralretia.app.presentation.ui.media.list

import android.os.Looper
import app.media.overview.model.MediaContent
import app.media.overview.model.MediaOverviewRowDisplay
import app.ui.media.MediaItemView
import com.ralretia.app.domain.media.model.keep.MediaType
import divider.DividerModel_
import media.MediaHeaderModel
import media.MediaItemModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A media list (J95): the title across the grid, one card per item, a tap opens that item. */
@RunWith(RobolectricTestRunner::class)
class MediaListControllerTest {

    /**
     * Title and cover are derived from the id, so the cards differ only by id.
     */
    private fun item(id: String) = MediaContent(id, "Title $id", "https://cover/$id", "2:3", false)

    @Test
    fun listsTitleAndCardsAndOpensTheTappedOne() {
        val opened = mutableListOf<Pair<MediaType, String>>()
        // 3 is the column count, and the span check below passes the same 3 as the total span.
        val controller = MediaListController(3) { type, id -> opened += type to id }

        controller.setData(MediaOverviewRowDisplay(MediaType.MOVIE, "Movies", 200f, listOf(item("m1"), item("m2"))))
        // Model building is posted to the main looper. Idling runs it before copyOfModels is read,
        // which would otherwise still be empty.
        shadowOf(Looper.getMainLooper()).idle()

        val models = controller.adapter.copyOfModels
        assertEquals(
            listOf(MediaHeaderModel::class.java, MediaItemModel::class.java, MediaItemModel::class.java, DividerModel_::class.java),
            models.map { it::class.java },
        )
        // The title and the mini-player spacer take the whole row; cards take one column each.
        assertEquals(listOf(3, 1, 1, 3), models.mapIndexed { i, model -> model.spanSize(3, i, models.size) })

        // models[2] is the second card, so the click must report m2, not m1.
        val card = MediaItemView(RuntimeEnvironment.getApplication())
        (models[2] as MediaItemModel).bind(card)
        card.performClick()
        assertEquals(listOf(MediaType.MOVIE to "m2"), opened)
    }
}
