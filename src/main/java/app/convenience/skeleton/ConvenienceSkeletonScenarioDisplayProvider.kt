/*
 * Assembles the skeleton view state for the convenience home screen from the header, content, info
 * slip and room-control providers. createInitialState builds it without suspending and with no
 * accessibility data, using the providers' synchronous builders. provideState suspends and maps a
 * loading accessibility label. It then either turns an existing Scenario into a loading copy
 * through markItemsAsLoaded or, for any other input, builds a fresh placeholder scenario with the
 * suspending header and content builders. The two fresh builds differ in the header greeting and
 * video, the hotel title and telriNor, which createInitialState hides and provideState fills from
 * FeedbackPreviewProvider.
 */
package app.convenience.skeleton

import app.accessibility.AccessibilityDataMapper
import app.convenience2.ConvenienceTelriNorDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceViewState
import app.convenience3.ConvenienceAlertBlockDisplay
import palette.PaletteColor
import app.resources2.Drawables
import preview.hotel.FeedbackPreviewProvider

/**
 * The providers are only read; this class keeps no state between calls.
 */
class ConvenienceSkeletonScenarioDisplayProvider(
    private val headerProvider: ConvenienceSkeletonHeaderDisplayProvider,
    private val contentProvider: ConvenienceSkeletonContentDisplayProvider,
    private val infoSlipProvider: ConvenienceSkeletonInfoSlipDisplayProvider,
    private val roomsControlsProvider: ConvenienceSkeletonRoomsControlsDisplayProvider,
    private val accessibilityDataMapper: AccessibilityDataMapper,
) {
    companion object {
        /**
         * Passed to both content builders as the title background colour of the link blocks.
         */
        private val placeholderColor = PaletteColor.GREY_5
        /**
         * Passed as iconResId to both header builders.
         */
        private val loadingLabelRes = Drawables.skeletonHeaderIcon
    }

    // Flags every section of the given scenario as loading.
    private fun markItemsAsLoaded(
        scenario: ConvenienceViewState.Scenario,
    ): ConvenienceViewState.Scenario = scenario.copy(
        header = scenario.header.copy(
            data = scenario.header.data?.let { header ->
                header.copy(
                    header = header.header.copy(
                        isLoading = true,
                    ),
                    infoSlips = header.infoSlips.copy(
                        infoSlips = header.infoSlips.infoSlips.map { it.copy(isLoading = true) },
                    ),
                )
            },
            isLoading = true,
        ),
        roomControls = scenario.roomControls.copy(
            isLoading = true,
        ),
        alerts = scenario.alerts.copy(
            items = scenario.alerts.items.map { it.copy(isLoading = true) },
        ),
        content = scenario.content.map { it.copy(isLoading = true) },
        infoSlipData = scenario.infoSlipData.copy(
            infoSlips = scenario.infoSlipData.infoSlips.map { it.copy(isLoading = true) },
        ),
        telriNor = scenario.telriNor.copy(
            isLoading = true,
        ),
    )

    /**
     * Synchronous initial state with no accessibility label. It uses provideSync and
     * buildSkeletonItems, so it needs no coroutine. Room number, micro feedback and book-again are
     * empty with isLoading false, and alerts are empty.
     */
    fun createInitialState(): ConvenienceViewState.Skeleton = ConvenienceViewState.Skeleton(
        accessibilityData = null,
        placeholderData = ConvenienceViewState.Scenario(
            header = headerProvider.provideSync(loadingLabelRes),
            elteRex = ConvenienceData(
                data = null,
                isLoading = false,
                show = false,
            ),
            roomNumber = ConvenienceData(
                data = null,
                isLoading = false,
                show = false,
            ),
            roomControls = roomsControlsProvider.provideRoomsControls(),
            alerts = ConvenienceAlertBlockDisplay(
                accessibilityData = null,
                items = emptyList(),
            ),
            content = contentProvider.buildSkeletonItems(
                placeholderColor,
            ),
            membershipId = null,
            refreshData = null,
            infoSlipData = infoSlipProvider.buildInfoSlip(),
            telriNor = ConvenienceData(
                data = null,
                isLoading = false,
                show = false,
            ),
        ),
    )

    /**
     * Any input that is not a Scenario, null included, falls through to a fresh build, so a
     * Skeleton passed in is rebuilt rather than reused.
     */
    suspend fun provideState(scenario: ConvenienceViewState?): ConvenienceViewState.Skeleton {
        // Mapped once before branching so both branches carry the same accessibility data, while
        // createInitialState sets none.
        val accessibility = accessibilityDataMapper.map(
            label = "accessibility_home_loading_label",
        )

        // In the reuse branch elteRex is also left as it was, since markItemsAsLoaded copies only
        // header, roomControls, alerts, content, infoSlipData and telriNor. Existing header data
        // keeps its real content with loading flags added, and a null header data stays null.
        return when (scenario) {
            is ConvenienceViewState.Scenario -> {
                // markItemsAsLoaded flags containers and also each item of the header info slips,
                // alerts, content and info slips. roomNumber, membershipId and refreshData carry
                // over unchanged.
                ConvenienceViewState.Skeleton(
                    accessibilityData = accessibility,
                    placeholderData = markItemsAsLoaded(scenario = scenario),
                )
            }
            else -> {
                // The fresh build uses the suspending providers, so the greeting and hotel title
                // are translated. telriNor comes from the preview provider, marked as loading.
                ConvenienceViewState.Skeleton(
                    accessibilityData = accessibility,
                    placeholderData = ConvenienceViewState.Scenario(
                        header = headerProvider.provide(iconResId = loadingLabelRes),
                        elteRex = ConvenienceData(
                            data = null,
                            isLoading = false,
                            show = false,
                        ),
                        roomNumber = ConvenienceData(
                            data = null,
                            isLoading = false,
                            show = false,
                        ),
                        roomControls = roomsControlsProvider.provideRoomsControls(),
                        alerts = ConvenienceAlertBlockDisplay(
                            accessibilityData = null,
                            items = emptyList(),
                        ),
                        content = contentProvider.provide(skeletonColor = placeholderColor),
                        membershipId = null,
                        refreshData = null,
                        infoSlipData = infoSlipProvider.buildInfoSlip(),
                        telriNor = FeedbackPreviewProvider.createPreviewState(
                            isLoading = true,
                        ),
                    ),
                )
            }
        }
    }
}
