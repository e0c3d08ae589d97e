/*
 * Builds the overview controller's models from a UI state with a header, a message and two rows.
 * It checks their order: header, message, one row container per row, then the divider that serves
 * as the spacer. It then switches the spacer off and checks that only the divider goes, so a row
 * container is last. Each setData or spacer change is followed by idling the main looper, because
 * the adapter's model copy is updated only after that work runs.
 */
package com.ralretia.app.presentation.ui.media.overview

import android.os.Looper
import app.media.overview.model.MediaContent
import app.media.overview.model.MediaOverviewHeaderDisplay
import app.media.overview.model.MediaOverviewRowDisplay
import app.media.overview.model.MediaOverviewUiState
import com.ralretia.app.domain.media.model.keep.MediaType
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewHeaderContainerModel
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewMessageContainerModel
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewRowContainerModel
import divider.DividerModel_
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The media overview (J95) lists the header, an optional message, one row per media type and the
 * mini-player spacer last, which the player can switch off.
 */
@RunWith(RobolectricTestRunner::class)
class MediaOverviewControllerTest {

    /**
     * The fields after the title and highlight stay null, since only the model types are compared.
     */
    private val header = MediaOverviewHeaderDisplay("Media", "Highlight", null, null, null)
    /**
     * Every row has the type's name as its title and a single item, enough to produce one row
     * container.
     */
    private fun row(type: MediaType) = MediaOverviewRowDisplay(
        type, type.name, 120f, listOf(MediaContent("1", "One", "https://cover/1", "16:9", true)),
    )

    @Test
    fun buildsHeaderMessageRowsAndSpacer() {
        // No-op callbacks, because nothing is clicked and only the model list is read.
        val controller = MediaOverviewController({}, { _, _ -> }, {})
        fun types() = controller.adapter.copyOfModels.map { it::class.java }

        // The message is the second field, and a non-null message adds the message container
        // between the header and the rows.
        controller.setData(MediaOverviewUiState(header, "Nothing yet", listOf(row(MediaType.TV), row(MediaType.RADIO)), null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(
                MediaOverviewHeaderContainerModel::class.java, MediaOverviewMessageContainerModel::class.java,
                MediaOverviewRowContainerModel::class.java, MediaOverviewRowContainerModel::class.java,
                DividerModel_::class.java,
            ),
            types(),
        )

        controller.mediaPlayerSpacer(false)
        shadowOf(Looper.getMainLooper()).idle()
        // Five models minus the spacer leaves four.
        assertEquals(4, types().size)
        assertEquals(MediaOverviewRowContainerModel::class.java, types().last())
    }
}
